/*
 * Drives one chat thread: it connects the message socket when created, loads older messages
 * through a paged list, and sends text, voice, image and video messages to the current receiver.
 * Text goes straight over the socket and gets a local placeholder only if that send succeeds.
 * Voice and media first get a placeholder and a pending-upload entry that share one generated key,
 * then an upload job whose progress, failure and success update that entry until the placeholder
 * is filled with the uploaded URL. The same key links the message list, pendingMedia, uploadJobs
 * and retryActions: cancelUpload removes it from all four, while a successful upload drops only
 * its pending entry and retry action. startConversation must run before sending, because
 * sendMessage and onMediaSelected return early while currentReceiverId is null.
 */
package `in`.obrilor.next.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.MessageType
import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.parseExtraData
import com.example.netwokmodule.model.ProgressRequestBody
import com.example.netwokmodule.repository.ConversationRepository
import com.example.netwokmodule.repository.SocketMessageRepository
import com.example.netwokmodule.repository.UploadRepository
import com.example.netwokmodule.repository.UserRepository
import com.cytevik.cytevik.utils.DataClass
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.player.VoiceMessagePlayer
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.dataClasses.RecordedAudio
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The socket connection lives as long as this view model: it is requested in init and closed in
 * onCleared.
 */
@HiltViewModel
class MessageThreadViewModel @Inject constructor(
    private val conversationRepository: ConversationRepository,
    internal val socketMessageRepository: SocketMessageRepository,
    private val uploadRepository: UploadRepository,
    private val userRepository: UserRepository,
    userManager: UserManager,
    @param:ApplicationContext internal val context: Context
) : ViewModel() {
    /**
     * Id of the other participant, set by startConversation; while it is null, sendMessage and
     * onMediaSelected do nothing.
     */
    internal var currentReceiverId: String? = null
    private var peerId: String? = null
    val myInfo = userManager.userInfo

    val utils = Utils()

    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    val userInfo: MutableStateFlow<UserInfo?> = _userInfo

    /**
     * Paged message list; older pages are appended to its end, while local placeholders are added
     * to its start.
     */
    internal val _messages = PaginationState<KeyedItem<MessageResponse>>()

    val messages: MutableStateFlow<List<KeyedItem<MessageResponse>>> = _messages.items

    private val _inputText = MutableStateFlow("")
    val inputText: MutableStateFlow<String> = _inputText

    /**
     * Reset to false by each startConversation call that finds a peer, so the screen can do its
     * first scroll again for the new conversation.
     */
    var isInitialScrollDone = false
        private set

    fun markInitialScrollDone() {
        isInitialScrollDone = true
    }

    // Scroll to bottom signal
    internal val _scrollToBottomSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * The private flow buffers one signal, so the non-suspending tryEmit in addLocalPlaceholder
     * succeeds while a collector is busy; any further signal sent before that one is consumed is
     * dropped.
     */
    val scrollToBottomSignal: MutableSharedFlow<Unit> = _scrollToBottomSignal

    // Count of new incoming messages
    internal val _newIncomingCount = MutableStateFlow(0)
    val newIncomingCount: MutableStateFlow<Int> = _newIncomingCount

    fun resetNewIncomingCount() {
        _newIncomingCount.value = 0
    }

    // ─── Upload state, keyed by the chat-item key of the local placeholder ──
    private val _pendingMedia =
        MutableStateFlow<Map<String, PendingMediaUi>>(emptyMap())
    val pendingMedia: MutableStateFlow<Map<String, PendingMediaUi>> = _pendingMedia

    /**
     * Running upload job per placeholder key; runUpload overwrites the entry when a retry starts a
     * new job for the same key.
     */
    internal val uploadJobs = mutableMapOf<String, Job>()
    /** Retry actions for pending uploads, keyed by the chat-item key of the local placeholder */
    private val retryActions = mutableMapOf<String, () -> Unit>()

    val messagesLoading = _messages.isLoading

    val messagesError = _messages.error

    private val _cameraState = MutableStateFlow(false)
    val cameraState: MutableStateFlow<Boolean> = _cameraState

    private val _attachSheetState = MutableStateFlow(false)
    val attachSheetState: MutableStateFlow<Boolean> = _attachSheetState

    val connectionState = socketMessageRepository.connectionState

    /**
     * The socket connect is requested before the two collectors start, and both collectors run in
     * viewModelScope until the view model is cleared.
     */
    init {
        // Connect to the socket server when ViewModel is created
        socketMessageRepository.connectToServer()
        observeConnection()
        observeIncomingMessages()
    }

    private fun observeConnection() {
        viewModelScope.launch {
            connectionState.collect(ConnectionStateCollector(this@MessageThreadViewModel))
        }
    }

    private fun observeIncomingMessages() {
        viewModelScope.launch {
            socketMessageRepository.incomingMessages.collect(
                IncomingMessageCollector(this@MessageThreadViewModel)
            )
        }
    }

    /** Picks the other participant (sender unless it is me, else receiver) and joins the conversation */
    fun startConversation(navSenderId: String?, navReceiverId: String?) {
        val myId = myInfo.value.id
        // A missing or empty sender, or a sender equal to my id, makes the receiver the peer.
        // Example: with my id "a", sender "a" and receiver "b", the peer is "b"; with sender "c",
        // the peer is "c".
        val otherId =
            if (navSenderId.isNullOrEmpty() || navSenderId == myId) navReceiverId else navSenderId
        peerId = otherId
        // If no peer is found, nothing below runs, so currentReceiverId keeps its previous value.
        otherId?.let { id ->
            currentReceiverId = id
            isInitialScrollDone = false
            loadUserInfo(id)
            viewModelScope.launch {
                // The join is only tried when the socket already reports that it is connected.
                if (connectionState.value)
                    socketMessageRepository.joinConversation(id)
            }
        }
    }

    fun loadUserInfo(userId: String?) {
        if (userId == null) return
        viewModelScope.launch {
            // Whatever the repository returns, including null, replaces the current value.
            _userInfo.value = userRepository.getByIdResponse(userId, context)
        }
    }

    fun loadNextMessagePage(conversationId: String) {
        // Each page asks for 10 messages starting at the cursor and reverses the repository's
        // order before the transform runs. The transform rewrites createdAt and updatedAt on the
        // response object itself using timeFromDate, then keys the item by id and index: id "m7"
        // at index 3 becomes "m7_3".
        _messages.loadNextPage(
            scope = viewModelScope,
            appendToEnd = true,
            request = { cursor ->
                conversationRepository.getMessagesResponse(
                    chatRoomId = conversationId,
                    cursor = cursor,
                    limit = "10",
                    context
                ).toGenericResponse() { it.messagesRo.reversed() }
            },
            transform = { item, index ->
                item.createdAt = utils.timeFromDate(item.createdAt)
                item.updatedAt = utils.timeFromDate(item.updatedAt)
                KeyedItem(
                    "${item.id}_$index",
                    item
                )
            }
        )
    }

    fun loadMessageRetry() {
        _messages.retry()
    }

    fun onTextChanged(newText: String) {
        _inputText.value = newText
    }

    fun showAttachSheet() {
        _attachSheetState.value = true
    }

    fun hideAttachState() {
        _attachSheetState.value = false
    }

    fun showCamera() {
        _cameraState.value = true
    }

    fun hideCamera() {
        _cameraState.value = false
    }

    fun onMediaSelected(uri: Uri) {
        // Only images and videos are sent; any other type from getMediaType is ignored. Both are
        // stamped with the current time as converted by timeFromDate.
        val receiverId = currentReceiverId ?: return
        when (utils.getMediaType(context, uri)) {
            MessageType.IMAGE -> sendMediaMessage(
                uri, MessageType.IMAGE, receiverId,
                myInfo.value.id, utils.timeFromDate(DataClass().getCurrentTimeInCustomFormat())
            )

            MessageType.VIDEO -> sendMediaMessage(
                uri, MessageType.VIDEO, receiverId,
                myInfo.value.id, utils.timeFromDate(DataClass().getCurrentTimeInCustomFormat())
            )

            else -> {}
        }
    }

    /**
     * Single entry point for everything sent from the input bar.
     * Media and voice get a local placeholder that is updated in place
     * once the upload completes.
     */
    fun sendMessage(content: OutgoingContent) {
        val receiverId = currentReceiverId ?: return
        val myId = myInfo.value.id
        // One timestamp serves as both createdAt and updatedAt for the placeholder of whatever is
        // sent.
        val timeNow = utils.timeFromDate(DataClass().getCurrentTimeInCustomFormat())

        when (content) {
            is OutgoingContent.Text -> {
                // Text is trimmed before it is sent, so "  hi " goes out as "hi". Input that is
                // only whitespace sends nothing and leaves the input box as it was.
                val text = content.text.trim()
                if (text.isBlank()) return
                sendTextMessage(text, receiverId, myId, timeNow)
            }

            is OutgoingContent.Voice ->
                sendVoiceMessage(content.audio, receiverId, myId, timeNow)

            is OutgoingContent.Image ->
                sendMediaMessage(content.uri, MessageType.IMAGE, receiverId, myId, timeNow)

            is OutgoingContent.Video ->
                sendMediaMessage(content.uri, MessageType.VIDEO, receiverId, myId, timeNow)
        }
    }

    /** Re-runs the same upload for a failed pending item */
    fun retryUpload(key: String) {
        // Only an existing entry marked as failed can be retried, so calling this while an upload
        // is still running does nothing.
        val pending = _pendingMedia.value[key] ?: return
        if (!pending.uploadFailed) return
        // The entry is reset to zero progress and not-failed before the stored action restarts the
        // upload. That action reuses the uri or audio, the receiver and the timestamp it captured.
        _pendingMedia.update { map ->
            map[key]?.let { map + (key to it.copy(uploadProgress = 0f, uploadFailed = false)) } ?: map
        }
        retryActions[key]?.invoke()
    }

    /** Cancels an in-flight upload and removes its placeholder */
    fun cancelUpload(key: String) {
        // Cancels the job and drops the key from every store, including the placeholder in the
        // list; an unknown key leaves each store unchanged.
        uploadJobs[key]?.cancel()
        uploadJobs.remove(key)
        retryActions.remove(key)
        _pendingMedia.update { it - key }
        _messages.items.value.find { it.key == key }
            ?.let { _messages.removeItem(it) }
    }

    // ─── Send helpers ─────────────────────────────────────────────────────────

    private fun sendTextMessage(
        text: String,
        receiverId: String,
        myId: String,
        timeNow: String
    ) {
        val key = newLocalKey("text")
        // The placeholder and the clearing of the input both depend on this returning true. If the
        // send fails, the text stays in the input and nothing is added to the list. Text needs no
        // upload, so it gets no pending entry.
        val sent = socketMessageRepository.sendMessage(
            message = text,
            receiverID = receiverId,
            videoID = null,
            messageType = MessageType.TEXT
        )
        if (sent) {
            addLocalPlaceholder(text, key, myId, timeNow)
            _inputText.value = ""
        }
    }

    private fun sendVoiceMessage(
        audio: RecordedAudio,
        receiverId: String,
        myId: String,
        timeNow: String
    ) {
        val key = newLocalKey("voice")
        // The pending entry is created before the placeholder is added, so the placeholder already
        // has its local file URI, waveform, duration and zero progress when it appears.
        _pendingMedia.update {
            it + (key to PendingMediaUi(
                localUri = Uri.fromFile(audio.file).toString(),
                type = MessageType.VOICE,
                waveform = audio.waveform,
                durationMs = audio.durationMs,
                uploadProgress = 0f
            ))
        }
        addLocalPlaceholder(key = key, myId = myId, timeNow = timeNow)
        // The retry action is stored before the first attempt, so a failure in that attempt can be
        // retried with the same audio and receiver.
        retryActions[key] = { startVoiceUpload(key, audio, receiverId) }
        startVoiceUpload(key, audio, receiverId)
    }

    private fun startVoiceUpload(
        key: String,
        audio: RecordedAudio,
        receiverId: String
    ) {
        // Progress updates only change an entry that still exists, so progress arriving after
        // cancelUpload or success does not bring it back; each update also clears the failed flag.
        // On success the placeholder is filled first, and only then are the pending entry and
        // retry action removed.
        runUpload(
            key = key,
            receiverId = receiverId,
            messageType = MessageType.VOICE,
            prepare = MessageThreadViewModelStartVoiceUploadClosure(audio),
            updateProgress = { p -> _pendingMedia.update { m -> m[key]?.let { m + (key to it.copy(uploadProgress = p, uploadFailed = false)) } ?: m } },
            onSuccess = { url, extra ->
                resolveSentMessage(key, url, MessageType.VOICE, extra)
                _pendingMedia.update { it - key }
                retryActions.remove(key)
            },
            onFailure = { setUploadFailed(key) })
    }


    private fun sendMediaMessage(
        uri: Uri,
        type: MessageType,
        receiverId: String,
        myId: String,
        timeNow: String
    ) {
        // The key suffix is the type name in lower case, for example "…_image_local" or
        // "…_video_local".
        val key = newLocalKey(type.name.lowercase())

        _pendingMedia.update {
            it + (key to PendingMediaUi(localUri = uri.toString(), type = type, uploadProgress = 0f))
        }
        addLocalPlaceholder(key = key, myId = myId, timeNow = timeNow)
        // The retry closure captures the original timeNow, so a retried upload reuses the first
        // attempt's timestamp.
        retryActions[key] = { startMediaUpload(key, uri, type, receiverId, timeNow) }
        startMediaUpload(key, uri, type, receiverId, timeNow)
    }

    private fun startMediaUpload(
        key: String,
        uri: Uri,
        type: MessageType,
        receiverId: String,
        timeNow: String
    ) {
        runUpload(
            key = key,
            receiverId = receiverId,
            messageType = type,
            prepare = MessageThreadViewModelStartMediaUploadClosure(type, this, uri, timeNow),
            updateProgress = { p -> _pendingMedia.update { m -> m[key]?.let { m + (key to it.copy(uploadProgress = p, uploadFailed = false)) } ?: m } },
            onSuccess = { url, extra ->
                resolveSentMessage(key, url, type, extra)
                _pendingMedia.update { it - key }
                retryActions.remove(key)
            },
            onFailure = { setUploadFailed(key) })
    }

    /** Marks a pending upload as failed and clears its progress */
    private fun setUploadFailed(key: String) {
        // As with progress updates, a missing key is left alone. Setting progress to null lets the
        // UI tell a failed upload apart from one that is at 0.
        _pendingMedia.update { map ->
            map[key]?.let { map + (key to it.copy(uploadProgress = null, uploadFailed = true)) } ?: map
        }
    }

    /**
     * Runs the upload for [key] in a cancellable coroutine, reporting progress,
     * success and failure through the given callbacks.
     */
    private fun runUpload(
        key: String,
        receiverId: String,
        messageType: MessageType,
        prepare: suspend () -> PreparedUpload,
        updateProgress: (Float) -> Unit,
        onSuccess: (url: String, extraData: String) -> Unit,
        onFailure: () -> Unit
    ) {
        // The launched Job is stored under the key so cancelUpload can cancel it. The key is also
        // passed into the job closure along with the callbacks.
        uploadJobs[key] = viewModelScope.launch(
            block = MessageThreadViewModelRunUploadJobClosure(
                prepare,
                this@MessageThreadViewModel,
                receiverId,
                messageType,
                updateProgress,
                onSuccess,
                onFailure,
                key
            )
        )
    }

    /** Fills the optimistic placeholder with the uploaded media */
    private fun resolveSentMessage(
        oldId: String,
        newUrl: String,
        newType: MessageType,
        extraData: String
    ) {
        // Match by chat-item key of the local placeholder.
        _messages.updateItem(
            { it.key == oldId },
            {
                // The existing MessageResponse is changed in place and wrapped in a copy of the
                // keyed item that keeps the same key. parseExtraData runs only after extraData is
                // set, so anything it derives uses the new extra data.
                it.copy(data = it.data.also {
                    it.message = newUrl
                    it.messageType = newType
                    it.extraData = extraData
                    it.parseExtraData()
                })
            }
        )
    }

    /**
     * Uploads the file and then sends the resulting URL over the
     * socket. Returns the upload outcome, or null if either step failed.
     */
    internal suspend fun uploadAndSend(
        requestBody: RequestBody,
        cover: MultipartBody.Part? = null,
        waveForm: List<Int>? = null,
        duration: String = "",
        fileName: String,
        receiverId: String,
        messageType: MessageType,
        onProgress: (Float) -> Unit
    ): UploadOutcome? {
        // Wrap the body so reading it reports upload progress
        val progressRequestBody = ProgressRequestBody(requestBody) { percent ->
            onProgress(percent / 100f)
        }
        // The multipart field is named "file". The progress wrapper scales percent to a 0..1
        // fraction, so 50 reaches onProgress as 0.5.
        val multipart =
            MultipartBody.Part.createFormData("file", fileName, progressRequestBody)
        val uploadResponse = uploadRepository.upload(multipart)
        // Any state other than Success, or a Success with no message, returns null before anything
        // is sent over the socket.
        if (uploadResponse !is UiState.Success) return null
        val url = uploadResponse.data.message ?: return null

        val videoExtra: String
        val voiceExtra: String
        when (messageType) {
            MessageType.VIDEO -> {
                // For a video, a given cover is uploaded in a second request, and a failed cover
                // upload returns null even though the main file has already been uploaded. Without
                // a cover, the extra data is {"cover":""}.
                val coverUrl = if (cover != null) {
                    val coverResponse = uploadRepository.upload(cover)
                    if (coverResponse !is UiState.Success) return null
                    coverResponse.data.message.orEmpty()
                } else ""
                videoExtra = JSONObject().apply {
                    put("cover", coverUrl)
                }.toString()
                voiceExtra = ""
            }

            MessageType.VOICE -> {
                videoExtra = ""
                // Example: waveform [3,8] with duration "2" gives
                // {"waveForm":[3,8],"duration":"2"}; a null waveform becomes an empty array.
                voiceExtra = JSONObject().apply {
                    put("waveForm", JSONArray(waveForm ?: emptyList<Int>()))
                    put("duration", duration)
                }.toString()
            }

            else -> {
                videoExtra = ""
                voiceExtra = ""
            }
        }
        // For any given type at most one of the two extras is non-empty, so ifEmpty picks the
        // video JSON for videos, the voice JSON for voice messages and "" for everything else.
        val ok = socketMessageRepository.sendMessage(
            message = url,
            receiverID = receiverId,
            videoID = null,
            messageType = messageType,
            extraData = videoExtra.ifEmpty { voiceExtra }
        )
        // The same extra string is returned, so the placeholder is filled with exactly what was
        // sent.
        return if (ok) UploadOutcome(url, videoExtra.ifEmpty { voiceExtra }) else null
    }

    /**
     * Adds a local placeholder message to the start of the list
     * and signals a scroll to the bottom.
     */
    private fun addLocalPlaceholder(
        message: String? = null,
        key: String,
        myId: String,
        timeNow: String
    ) {
        // Voice and media placeholders pass no message text; success is set to true for every
        // placeholder.
        val message = MessageResponse().apply {
            this.message = message
            this.senderID = myId
            this.createdAt = timeNow
            this.updatedAt = timeNow
            this.success = true
        }
        // The placeholder is keyed by the local key, which is how resolveSentMessage and
        // cancelUpload find it later.
        _messages.addNewItemToStart(
            KeyedItem(key, message)
        )
        _scrollToBottomSignal.tryEmit(Unit)
    }

    /** Reads a file into a memory-backed [RequestBody]. */
    internal fun uriToRequestBody(uri: Uri, mimeType: String): RequestBody {
        // The whole file is read into memory. A null stream from the content resolver throws
        // instead of sending an empty body.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw Exception("خطا در خواندن فایل")
        return bytes.toRequestBody(mimeType.toMediaTypeOrNull())
    }

    /** Temporary, unique key for a pending chat item. */
    private fun newLocalKey(suffix: String): String = "${System.nanoTime()}_${suffix}_local"

    /**
     * Stops every voice message player and disconnects the socket that was opened in init.
     */
    override fun onCleared() {
        super.onCleared()
        VoiceMessagePlayer.stopAll()
        socketMessageRepository.disconnect()
    }
}
