/*
 * Backs a video picker. It pages videos, optionally for one product, lets the user toggle a single
 * selection, and shares a video to another user as a chat message. The share sheet pages the
 * user's followings and falls back to a general user search when that list turns up empty; hiding
 * the sheet resets both lists. setProduct is the entry point: it loads only when the product
 * changes or nothing has loaded yet.
 */
package `in`.obrilor.next.viewmodel.freeprocess

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.FollowerResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.input.SendMessageBody
import com.example.netwokmodule.repository.ConversationRepository
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.UserRepository
import com.example.netwokmodule.repository.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.R
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class SelectVideoViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    internal val followerUserRepository: FollowerUserRepository,
    private val conversationRepository: ConversationRepository,
    private val userRepository: UserRepository,
    @ApplicationContext internal val context: Context,
    userManager: UserManager,
) : ViewModel() {

    /**
     * Read inside the request lambda, so each page uses the id that is current at load time.
     */
    private var productId: String? = null

    private val _videoState = PaginationState<KeyedItem<VideoItemResponse>>()
    val videos = _videoState.items
    val videosLoading: MutableStateFlow<Boolean> = _videoState.isLoading
    val videosError: MutableStateFlow<String?> = _videoState.error

    private val _selectedVideo = MutableStateFlow<VideoItemResponse?>(null)
    val selectedVideo = _selectedVideo

    /**
     * Starts true and is cleared by the first finished video load; refreshVideos never sets it
     * back.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading

    private val _shareModal = MutableStateFlow(false)
    val shareModal = _shareModal

    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar = _showSnackBar

    private val _followingUsers = PaginationState<KeyedItem<UserInfo>>()
    val followingUsers = _followingUsers.items
    val followingsLoading: MutableStateFlow<Boolean> = _followingUsers.isLoading
    val followingsError: MutableStateFlow<String?> = _followingUsers.error

    private val _users = PaginationState<KeyedItem<UserInfo>>()
    val users = _users.items
    val usersLoading: MutableStateFlow<Boolean> = _users.isLoading
    val usersError: MutableStateFlow<String?> = _users.error

    val user = userManager.userInfo

    /** Videos of the given product, or all videos when there is none. */
    fun setProduct(productId: String?) {
        // The same id with items already loaded keeps the list and the selection. Null equals
        // null, so reopening without a product also skips the reload.
        if (this.productId == productId && _videoState.items.value.isNotEmpty()) return
        this.productId = productId
        refreshVideos()
    }

    fun refreshVideos() {
        _videoState.reset()
        // The selection is cleared because the chosen video may not be in the new list.
        _selectedVideo.value = null
        loadNextVideoPage()
    }

    fun loadNextVideoPage() {
        // Twelve per page. An empty product id counts as no filter, and a null response becomes an
        // empty page.
        _videoState.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                videoRepository.find(page, "12", null, null, productId?.takeIf { it.isNotEmpty() }, null)
                    .toGenericResponse { it?.videosRo.orEmpty() }
            },
            transform = { item: VideoItemResponse, i -> KeyedItem("${item.id}_$i", item) },
            onFinished = { _isLoading.value = false }
        )
    }

    fun loadVideosRetry() = _videoState.retry()
    fun loadUsersRetry() = _users.retry()
    fun loadFollowingsRetry() = _followingUsers.retry()

    fun selectVideo(video: VideoItemResponse) {
        // Compared by id: tapping the selected video again clears it, and tapping another replaces
        // it.
        _selectedVideo.value = if (_selectedVideo.value?.id == video.id) null else video
    }

    fun loadNextFollowingUsersOrFallback(id: String) {
        // Each following becomes its userInfo, keyed by the follow record's id plus index.
        _followingUsers.loadNextPage(
            scope = viewModelScope,
            request = SelectVideoFollowingPageLoader(this, id),
            transform = { response: FollowerResponse, i: Int -> KeyedItem("${response.id}_$i", response.userInfo) },
            // Falls back to the general user list when the user follows nobody
            onFinished = { hasItems -> if (!hasItems) loadNextUsers("") }
        )
    }

    fun loadNextUsers(text: String, reset: Boolean = false) {
        // Pass reset for a new search text, so paging restarts for that text.
        if (reset) _users.reset()
        // Twenty per page; the fallback passes an empty text.
        _users.loadNextPage(
            scope = viewModelScope,
            request = { page -> userRepository.searchResponse(page, "20", text).toGenericResponse { it.usersRo } },
            transform = { user, index -> KeyedItem("${user.id}_$index", user) }
        )
    }

    fun showShareModal() {
        _shareModal.value = true
    }

    fun hideShareModal() {
        // Both user lists are reset, so the next opening pages them from the start.
        _shareModal.value = false
        _followingUsers.reset()
        _users.reset()
    }

    fun shareToUser(message: String?, videoId: String?, coverPath: String?, toUserId: String) {
        viewModelScope.launch {
            val body = SendMessageBody().apply {
                // Only non-null parts are set; the rest keep the body's own defaults.
                message?.let { this.message = it }
                videoId?.let { this.videoID = it }
                // The cover path goes into extraData as a JSON string such as {"cover":"<path>"}.
                coverPath?.let { this.extraData = JSONObject().put("cover", it).toString() }
                receiverID = toUserId
                // refID is the signed-in user's id as UserManager holds it at send time.
                refID = user.value.id
            }
            // The backend's error text is not shown; the user sees fixed localized messages
            // instead.
            when (conversationRepository.sendMessageResponse(body, context)) {
                is UiState.Error -> _showSnackBar.emit(
                    SnackBarEvent(context.getString(R.string.send_message_failed), SnackBarEnum.ERROR)
                )
                is UiState.Success -> _showSnackBar.emit(
                    SnackBarEvent(context.getString(R.string.send_message_successful), SnackBarEnum.SUCCESS)
                )
                else -> {}
            }
        }
    }
}
