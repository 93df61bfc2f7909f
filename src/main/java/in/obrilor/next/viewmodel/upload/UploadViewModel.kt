/*
 * Holds the upload screen's state as flows: the chosen video URI, caption, hashtags, an optional
 * linked product and the upload's status and progress. Publishing has two stages. uploadContent
 * sends the video file, reporting progress through ProgressRequestBody, then sends a thumbnail
 * cover and passes both returned links to createVideo, which registers the post. Both stages run
 * in the injected appScope and mirror start, progress and outcome into the shared
 * UploadStateHolder, so reconnectIfUploading can rebuild the display from it in another instance.
 * A failure is stored as an UploadFailureType, and retry uses it to restart from the stage that
 * failed.
 */
package `in`.obrilor.next.viewmodel.upload

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.ProgressRequestBody
import com.example.netwokmodule.model.input.UploadVideoBody
import com.example.netwokmodule.repository.ShopProductRepository
import com.example.netwokmodule.repository.VideoRepository
import com.example.netwokmodule.utils.AppController
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.ui.model.enums.CameraEnum
import `in`.obrilor.next.upload.UploadFailureType
import `in`.obrilor.next.upload.UploadStateHolder
import `in`.obrilor.next.utils.Utils
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@HiltViewModel
class UploadViewModel @Inject constructor(
    private val shopProductRepository: ShopProductRepository,
    private val videoRepository: VideoRepository,private val appScope: CoroutineScope,    @ApplicationContext
    private val context: Context
) : ViewModel() {

    private val _uploadedVideoId = MutableStateFlow<String?>(null)
    val uploadedVideoId: MutableStateFlow<String?> = _uploadedVideoId

    private val _cameraState = MutableStateFlow(false)
    val cameraState: MutableStateFlow<Boolean> = _cameraState

    private val _cameraType = MutableStateFlow<CameraEnum>(CameraEnum.VIDEO)
    val cameraType: MutableStateFlow<CameraEnum> = _cameraType

    private val _product = MutableStateFlow<SingleProductResponse?>(null)
    val product: MutableStateFlow<SingleProductResponse?> = _product

    private val _video = MutableStateFlow<VideoItemResponse?>(null)
    val video: MutableStateFlow<VideoItemResponse?> = _video

    private val _selectedUri = MutableStateFlow<Uri?>(null)
    val selectedUri: MutableStateFlow<Uri?> = _selectedUri

    private val _description = MutableStateFlow("")
    val description: MutableStateFlow<String> = _description

    private val _hashtags = MutableStateFlow<List<String>>(emptyList())
    val hashtags: MutableStateFlow<List<String>> = _hashtags

    /**
     * Null means idle or cleared after a cancel; otherwise Loading while a stage runs,
     * Success(true) once the post is registered, or Error with a message.
     */
    internal val _uploadState = MutableStateFlow<UiState<Boolean>?>(null)
    val uploadState: MutableStateFlow<UiState<Boolean>?> = _uploadState

    private val _uploadFailure = MutableStateFlow<UploadFailureType?>(null)
    val uploadFailure: MutableStateFlow<UploadFailureType?> = _uploadFailure
    /**
     * Percent reported while the file body is written; null whenever no file transfer is running,
     * including during the cover upload and the createVideo stage.
     */
    internal val _uploadProgress = MutableStateFlow<Int?>(null)
    val uploadProgress: MutableStateFlow<Int?> = _uploadProgress

    /**
     * Taken from the multipart body's contentLength, which OkHttp reports as -1 when the length is
     * unknown.
     */
    private val _totalBytes = MutableStateFlow(0L)
    val totalBytes: MutableStateFlow<Long> = _totalBytes

    private val _isLoading = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = _isLoading

    private val _isRepostActive = MutableStateFlow(false)
    val isRepostActive: MutableStateFlow<Boolean> = _isRepostActive


    private val utils by lazy {
        Utils()
    }


    fun setRepostState(state: Boolean) {
        _isRepostActive.value = state
    }

    fun showCamera() {
        _cameraState.value = true
    }

    fun hideCamera() {
        _cameraState.value = false
    }

    fun getProduct(productId: String) {
        // Cleared after the request whatever the result; on Error the previous product is left in
        // place and no message is surfaced.
        _isLoading.value = true
        viewModelScope.launch {
            when (val result = shopProductRepository.shopProductById(id = productId)) {
                is UiState.Error -> {}
                UiState.Loading -> {}
                is UiState.Success -> {
                    _product.value = result.data

                }

            }
            _isLoading.value = false
        }
    }

    fun getVideo(videoId: String) {
        viewModelScope.launch {
            when (val result = videoRepository.getByID(videoId, null, null)) {
                is UiState.Error -> {}
                UiState.Loading -> {}
                is UiState.Success -> {
                    _video.value = result.data
                    // Replaces the local selection with the stored video's URL, so a later
                    // uploadContent reads from that URI; a missing URL gives null, and
                    // uploadContent then does nothing.
                    _selectedUri.value = result.data?.url?.toUri()
                }

            }
        }
    }

    fun removeProduct() {
        _product.value = null
    }

    fun onVideoSelected(uri: Uri?) {
        _selectedUri.value = uri
        // Clears any earlier Success or Error so the screen treats the new selection as not yet
        // uploaded.
        _uploadState.value = null
    }





    fun onDescriptionChange(newDesc: String) {
        _description.value = newDesc
    }

    fun addHashtag(tag: String) {
        // Example: " #beach#sun " becomes "beachsun", because every '#' is removed, not only a
        // leading one.
        val clean = tag.trim().replace("#", "")
        if (clean.isNotEmpty() && !_hashtags.value.contains(clean)) {
            // Prepends, so the newest tag comes first; a tag already present after cleaning is
            // ignored.
            _hashtags.value = listOf(clean) + _hashtags.value
        }
    }

    fun removeHashtag(tag: String) {
        // Matches the exact stored string, so callers must pass the cleaned form that addHashtag
        // kept.
        _hashtags.value = _hashtags.value.filter { it != tag }
    }

    /**
     * مرحله اول: آپلود فایل فیزیکی و ارسال لینک نهایی به createVideo.
     */
    fun uploadContent(id: String) {
        // With no selection this returns before touching any state, so the UI gets no error.
        val uri = _selectedUri.value ?: return
        _uploadState.value = UiState.Loading
        _uploadProgress.value = 0
        UploadStateHolder.reset()
        UploadStateHolder.markStarted()

        uploadJob = appScope.launch {
            try {
                val videoBody = utils.uriToVideoMultipart(context, uri)
                    ?: throw Exception("خطا در پردازش فایل ویدیو")

                val fileSize = videoBody.body.contentLength()
                _totalBytes.value = fileSize
                UploadStateHolder.markStarted(fileSize)

                val progressRequestBody = ProgressRequestBody(videoBody.body) { progress ->
                    _uploadProgress.value = progress
                    UploadStateHolder.updateProgress(progress)
                }

                val part =
                    MultipartBody.Part.createFormData("file", "video.mp4", progressRequestBody)

                val videoUpload = videoRepository.uploadVideo(part)
                // The server's message field is used as the uploaded file's URL; any non-Success
                // result aborts into the catch block.
                val videoUrl = when (videoUpload) {
                    is UiState.Success -> videoUpload.data?.message.toString()
                    is UiState.Error -> throw Exception(
                        videoUpload.message ?: "خطا در آپلود ویدیو"
                    )

                    else ->
                        throw Exception("خطا در آپلود ویدیو")
                }
                _uploadProgress.value = null

                // The cover is best effort: no thumbnail or a failed cover upload yields null,
                // which becomes an empty cover string instead of failing the upload.
                val coverUrl = utils.getVideoThumbnail(context, uri)?.let { bitmap ->
                    val file = utils.bitmapToMultipart(bitmap, "cover.png")
                    when (val uploadCover = videoRepository.uploadVideo(file)) {
                        is UiState.Success -> uploadCover.data?.message.toString()
                        is UiState.Error -> null
                        is UiState.Loading -> null
                    }
                }
                // createVideo launches its own job and replaces uploadJob, so the holder is then
                // tracking the registration stage.
                createVideo(id = id, videoUrl = videoUrl, coverUrl = coverUrl ?: "")

            } catch (e: Exception) {
                // kotlinx coroutine cancellation uses this same exception type on the JVM, so a
                // cancelled job, or any error after the holder was flagged cancelled, takes the
                // quiet path that clears state without recording a failure.
                if (e is CancellationException || UploadStateHolder.isCancelled.value) {
                    UploadStateHolder.markCancelled()
                    _uploadProgress.value = null
                    _uploadState.value = null
                } else {
                    _uploadProgress.value = null
                    UploadStateHolder.markFailed()
                    // UploadFailed carries only the product id, so retry re-sends the whole file
                    // from the current selection.
                    _uploadFailure.value = UploadFailureType.UploadFailed(id)
                    _uploadState.value = UiState.Error(message = e.message ?: "خطا")
                }
            }
        }
        UploadStateHolder.registerJob(uploadJob!!)
    }

    /**
     * مرحله دوم: ثبت اطلاعات رکورد پست با استفاده از لینک‌های ایجاد شده.
     */
    fun createVideo(id: String, videoUrl: String, coverUrl: String) {
        // Set here as well because retry calls this directly, without passing through
        // uploadContent.
        _uploadState.value = UiState.Loading
        val uploadVideoBody =
            UploadVideoBody().apply {
                this.url = videoUrl
                this.cover = coverUrl
                this.shopProductID = id
                this.type = "mp4"
                this.caption = _description.value
                tags.addAll(_hashtags.value)
                version = AppController.name
            }
        uploadJob = appScope.launch {
            try {
                when (val video = videoRepository.video(uploadVideoBody)) {
                    is UiState.Success -> {
                        // The new post's id may be null if the response body has no data.
                        _uploadedVideoId.value = video.data?.id
                        _uploadFailure.value = null
                        _uploadState.value = UiState.Success(true)
                        UploadStateHolder.markFinished()
                        _uploadProgress.value = null

                    }

                    is UiState.Error -> {
                        throw Exception(video.message ?: "خطا در ثبت ویدیو")
                    }

                    else -> {
                        throw Exception("خطا در ثبت ویدیو")
                    }
                }
            } catch (e: Exception) {
                // As in uploadContent, a cancel leaves no failure record, so retry does nothing
                // afterwards.
                if (e is CancellationException || UploadStateHolder.isCancelled.value) {
                    _uploadState.value = null
                } else { // the file is up: the dialog offers to register it again (retry's CreateVideoFailed)
                    UploadStateHolder.markFailed()
                    _uploadFailure.value = UploadFailureType.CreateVideoFailed(id, videoUrl, coverUrl)
                    _uploadState.value = UiState.Error(message = e.message ?: "خطا")
                }
            }
        }
        UploadStateHolder.registerJob(uploadJob!!)
    }

    /**
     * تکرار عملیات بر اساس نوع شکست.
     */
    fun retry() {
        // The failure is cleared before the restart, so a second tap while the new attempt runs
        // finds null and is ignored.
        when (val failure = _uploadFailure.value) {
            is UploadFailureType.UploadFailed -> {
                _uploadFailure.value = null
                uploadContent(failure.id)
            }

            is UploadFailureType.CreateVideoFailed -> {
                _uploadFailure.value = null
                createVideo(
                    id = failure.id,
                    videoUrl = failure.videoUrl,
                    coverUrl = failure.coverUrl
                )
            }

            null -> Unit
        }
    }

    /**
     * بازگرداندن وضعیت آپلود به حالت: صفحه باز شده ولی آپلود هنوز تمام نشده
     */
    fun reconnectIfUploading() {
        // These are one-time snapshots; a start time of 0 means the holder has no upload recorded
        // since its last reset.
        val startTime = UploadStateHolder.uploadStartTime.value
        val isFinished = UploadStateHolder.isFinished.value
        val isCancelled = UploadStateHolder.isCancelled.value
        val isFailed = UploadStateHolder.isFailed.value

        // آیا آپلودی در حال انجامه؟
        val isUploading = startTime > 0
                && !isFinished
                && !isCancelled
                && !isFailed

        // State is first seeded from the holder so progress shows at once, then the collectors
        // follow later changes.
        if (isUploading) {
            // ───────────────────────────────────────────────
            // STEP 1: مستقیم پر کن بدون شرط
            // ───────────────────────────────────────────────
            _uploadState.value = UiState.Loading
            _uploadProgress.value = UploadStateHolder.progress.value
            _totalBytes.value = UploadStateHolder.totalBytes.value

            // ───────────────────────────────────────────────
            // STEP 2: فقط collect بزن
            // ───────────────────────────────────────────────
            viewModelScope.launch {
                // Each call starts four collectors in viewModelScope that run until this view
                // model is cleared; calling again while still uploading adds another four.
                UploadStateHolder.progress.collect(UploadProgressCollector(this@UploadViewModel))
            }

            viewModelScope.launch {
                UploadStateHolder.isFinished.collect(UploadFinishedCollector(this@UploadViewModel))
            }

            viewModelScope.launch {
                UploadStateHolder.isCancelled.collect(UploadCancelledCollector(this@UploadViewModel))
            }

            viewModelScope.launch {
                UploadStateHolder.isFailed.collect(UploadFailedCollector(this@UploadViewModel))
            }
        }
    }


    /**
     * Holds the most recently launched stage's job; cancellation goes through UploadStateHolder,
     * which received it via registerJob.
     */
    private var uploadJob: Job? = null

    fun cancelUpload() {
        // The holder cancels the registered job; local state is cleared at once instead of waiting
        // for the job's catch block, which then sees isCancelled and clears the same fields again.
        UploadStateHolder.cancelUpload()
        _uploadState.value = null
        _uploadProgress.value = null
    }


}
