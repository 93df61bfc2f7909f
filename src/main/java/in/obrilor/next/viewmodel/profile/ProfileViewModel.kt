/*
 * Holds the signed-in user's profile screen: their videos, post count, shop, basket, an upload
 * indicator, and the same share sheet as the video picker. refreshScreen drives loading: the user
 * is reloaded first because the post count and video paging both read its id and do nothing while
 * it is empty. Most failures are ignored and leave the previous values in place.
 */
package `in`.obrilor.next.viewmodel.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.FollowerResponse
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.ShopRepository
import com.example.netwokmodule.repository.UserRepository
import com.example.netwokmodule.repository.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.upload.UploadStateHolder
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The user and basket flows are shared from their managers rather than held here.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    internal val followerUserRepository: FollowerUserRepository,
    private val userRepository: UserRepository,
    private val shopRepository: ShopRepository,
    private val userManager: UserManager,
    @ApplicationContext internal val context: Context,
    basketManager: BasketManager,
) : ViewModel() {

    private val _shareModal = MutableStateFlow(false)
    val shareModal = _shareModal

    private val _followingUsers = PaginationState<KeyedItem<UserInfo>>()
    val followingUsers = _followingUsers.items
    val followingsLoading: MutableStateFlow<Boolean> = _followingUsers.isLoading
    val followingsError: MutableStateFlow<String?> = _followingUsers.error

    private val _users = PaginationState<KeyedItem<UserInfo>>()
    val users = _users.items
    val usersLoading: MutableStateFlow<Boolean> = _users.isLoading
    val usersError: MutableStateFlow<String?> = _users.error

    private val _videoState = PaginationState<KeyedItem<VideoItemResponse>>()
    val videos = _videoState.items
    val videosLoading: MutableStateFlow<Boolean> = _videoState.isLoading
    val videosError: MutableStateFlow<String?> = _videoState.error

    /**
     * Kept as text for display; it starts at "0" until a count arrives.
     */
    private val _postsCount = MutableStateFlow("0")
    val postsCount = _postsCount

    /**
     * Null until shopRepository.my() succeeds; a failed reload keeps the last shop.
     */
    private val _shop = MutableStateFlow<ShopInfoResponse?>(null)
    val shop = _shop

    val user = userManager.userInfo
    val basket = basketManager.basket

    /** True while an upload started from the upload screen is still running. */
    val isUploading = combine(
        UploadStateHolder.uploadStartTime,
        UploadStateHolder.isFinished,
        UploadStateHolder.isCancelled,
        UploadStateHolder.isFailed,
    ) { start, finished, cancelled, failed -> start > 0 && !finished && !cancelled && !failed }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun refreshScreen() {
        // Videos are reset right away, before the user reload finishes.
        _videoState.reset()
        viewModelScope.launch {
            // Awaited first, because the two calls below read user.value.id and skip on an empty
            // id.
            userManager.loadUser()
            loadPostsCount()
            loadNextVideoPage()
        }
        // Shop loading does not depend on the user, so it runs in parallel.
        loadShop()
    }

    private fun loadShop() {
        viewModelScope.launch {
            when (val state = shopRepository.my()) {
                is UiState.Success -> _shop.value = state.data
                else -> {}
            }
        }
    }

    private fun loadPostsCount() {
        val userId = user.value.id
        if (userId.isEmpty()) return
        viewModelScope.launch {
            // Requests page 1 with size 1 only to read the total count; a null count shows as 0.
            when (val state = videoRepository.byUser(userId, "1", "1")) {
                is UiState.Success -> _postsCount.value = (state.data?.count ?: 0).toString()
                else -> {}
            }
        }
    }

    fun loadNextVideoPage() {
        val userId = user.value.id
        // With an empty id, nothing is requested and no error is set.
        if (userId.isEmpty()) return
        // Ten per page, only this user's videos, sorted with the DESC_CREATED key.
        _videoState.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                videoRepository.find(page, "10", null, userId, null, null, "DESC_CREATED")
                    .toGenericResponse { it?.videosRo.orEmpty() }
            },
            transform = { item: VideoItemResponse, i -> KeyedItem("${item.id}_$i", item) }
        )
    }

    fun loadVideosRetry() = _videoState.retry()
    fun loadUsersRetry() = _users.retry()
    fun loadFollowingsRetry() = _followingUsers.retry()

    fun deleteVideo(id: String) {
        viewModelScope.launch {
            when (videoRepository.delete(id)) {
                is UiState.Success -> {
                    // The video is removed locally instead of refetching, so the loaded pages stay
                    // as they are.
                    _videoState.items.value = _videoState.items.value.filter { it.data.id != id }
                    // The count drops by one: "5" becomes "4", and an unparsable count is treated
                    // as 1, giving "0".
                    _postsCount.value = ((_postsCount.value.toIntOrNull() ?: 1) - 1).toString()
                }
                else -> {}
            }
        }
    }

    fun loadNextFollowingUsersOrFallback(id: String) {
        // Each following becomes its userInfo, keyed by the follow record's id plus index.
        _followingUsers.loadNextPage(
            scope = viewModelScope,
            request = ProfileFollowingPageLoader(this, id),
            transform = { response: FollowerResponse, i: Int -> KeyedItem("${response.id}_$i", response.userInfo) },
            // Falls back to the general user list when the user follows nobody
            onFinished = { hasItems -> if (!hasItems) loadNextUsers("") }
        )
    }

    fun loadNextUsers(text: String, reset: Boolean = false) {
        // Pass reset for a new search, so paging restarts; there are twenty results per page.
        if (reset) _users.reset()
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
        // Both lists are reset, so reopening the sheet pages from the start.
        _shareModal.value = false
        _followingUsers.reset()
        _users.reset()
    }
}
