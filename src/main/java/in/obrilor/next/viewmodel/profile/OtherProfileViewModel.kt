/*
 * Holds the state behind another user's profile screen: the user record, follow and block status,
 * their shop and its products, a post count, a paged video list, and two paged user lists used by
 * a share sheet. Each public load or action method launches work in viewModelScope, calls a
 * repository and writes the result into a state flow that the UI collects. The paged lists go
 * through PaginationState, and their items are keyed by id and position. User loading and the
 * following-list loader are delegated to helper objects that receive this view model. Those
 * helpers write into the internal fields.
 */
package `in`.obrilor.next.viewmodel.profile

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.FollowerResponse
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.input.CreateReportBody
import com.example.netwokmodule.repository.BlockUserRepository
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.ReportRepository
import com.example.netwokmodule.repository.ShopProductRepository
import com.example.netwokmodule.repository.ShopRepository
import com.example.netwokmodule.repository.UserRepository
import com.example.netwokmodule.repository.VideoRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class OtherProfileViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    private val videoRepository: VideoRepository,
    private val shopRepository: ShopRepository,
    private val reportRepository: ReportRepository,
    private val shopProductRepository: ShopProductRepository,
    internal val followerUserRepository: FollowerUserRepository,
    private val blockUserRepository: BlockUserRepository,
    private val userManager: UserManager,
    basketManager: BasketManager,
    @ApplicationContext internal val context: Context,
) : ViewModel() {

    /**
     * Starts as true so the screen shows loading before the first loadUser call finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    /**
     * The mutable flow itself is exposed, not a read-only view, so collectors could also write to
     * it.
     */
    val isLoading = _isLoading

    private val _shareModal = MutableStateFlow(false)
    val shareModal = _shareModal

    /**
     * These are the people the viewed profile follows, paged for the share sheet, and
     * hideShareModal clears them.
     */
    private val _followingUsers = PaginationState<KeyedItem<UserInfo>>()
    val followingUsers = _followingUsers.items
    /**
     * This is the general user search list that the share sheet falls back to or that a search
     * text drives.
     */
    private val _users = PaginationState<KeyedItem<UserInfo>>()
    val users = _users.items
    private val _videoState = PaginationState<KeyedItem<VideoItemResponse>>()
    /**
     * It is a String, so the UI can show it directly, and it stays "0" until loadPostsCount
     * succeeds.
     */
    private val _postsCount = MutableStateFlow("0")
    val postsCount = _postsCount


    private val _moreModal = MutableStateFlow(false)
    val moreModal = _moreModal
    private val _isImagePreviewOpen = MutableStateFlow(false)
    val isImagePreviewOpen = _isImagePreviewOpen
    /**
     * A SharedFlow with no replay, so a snackbar event emitted while nothing is collecting is
     * dropped instead of being shown later.
     */
    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar = _showSnackBar


    val usersLoading: MutableStateFlow<Boolean> = _users.isLoading
    val usersError: MutableStateFlow<String?> = _users.error

    val followingsLoading: MutableStateFlow<Boolean> =
        _followingUsers.isLoading
    val followingsError: MutableStateFlow<String?> = _followingUsers.error

    val videos = _videoState.items
    val videosLoading: MutableStateFlow<Boolean> = _videoState.isLoading
    val videosError: MutableStateFlow<String?> = _videoState.error

    /**
     * These are passed through from the shared managers, so changes made elsewhere in the app show
     * up here too.
     */
    val myInfo = userManager.userInfo
    val basket = basketManager.basket



    fun loadUsersRetry() = _users.retry()
    fun loadFollowingsRetry() = _followingUsers.retry()
    fun loadVideosRetry() = _videoState.retry()


    /**
     * Only the video pagination is cleared here, so the caller has to request the first video page
     * again after the user reloads.
     */
    fun refreshScreen(userId: String) {
        _videoState.reset()
        loadUser(userId)
    }



    /**
     * Pages through the accounts this profile follows. When onFinished is called with false, it
     * also pulls a page of the general user list with empty search text.
     */
    fun loadNextFollowingUsersOrFallback(id: String) {
        viewModelScope.launch {
            _followingUsers.loadNextPage(
                scope = this,
                // Falls back to the general user list when the flag comes back false
                onFinished = { isFirstPage ->
                    if (!isFirstPage) {
                        loadNextUsers("")
                    }
                },
                request = OtherProfileFollowingPageLoader(this@OtherProfileViewModel, id),
                transform = { response: FollowerResponse, i: Int ->
                    KeyedItem("${response.id}_$i", response.userInfo)
                }
            )
        }



    }

     /**
      * With reset true, the list and its page counter are cleared before the request, so a new
      * search text starts at the first page rather than adding to old results.
      */
     fun loadNextUsers(text: String, reset: Boolean = false) {
        if (reset) _users.reset()
        _users.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                userRepository.searchResponse(
                    page = page,
                    size = "20",
                    text = text
                ).toGenericResponse { it.usersRo }
            },
            transform = { user, index -> KeyedItem("${user.id}_$index", user) }
        )
    }

    fun showShareModal() {
        _shareModal.value = true
    }

    /**
     * Closing the sheet clears both user lists, so the next time it opens, paging starts again
     * from the first page.
     */
    fun hideShareModal() {
        _shareModal.value = false
        _followingUsers.reset()
        _users.reset()
    }


    fun loadUser(userId: String? = null, username: String? = null) {
        // The method does nothing unless at least one identifier is non-empty, so _isLoading is
        // never raised without a matching completion.
        if (username.isNullOrEmpty() && userId.isNullOrEmpty()) return
        _isLoading.value = true
        // invokeOnCompletion lowers the loading flag when the job ends in any way, including
        // failure or cancellation.
        viewModelScope.launch(block = OtherProfileViewModelLoadUserClosure(username, this, userId))
            .invokeOnCompletion { _isLoading.value = false }
    }

    /**
     * This is internal rather than private, so other code in the module, including the load helper
     * given this view model, can write the loaded user here.
     */
    internal val _user = MutableStateFlow(UserInfo())
    val user = _user

    private val _shop = MutableStateFlow<ShopInfoResponse?>(null)
    val shop = _shop

    /**
     * Errors and other states are ignored, so _shop keeps its previous value. A success triggers
     * the product preview for that shop's id.
     */
    fun loadShop(userId: String) {
        viewModelScope.launch {
            when (val state = shopRepository.shopByOwner(userId)) {
                is UiState.Error -> {}
                is UiState.Success -> {
                    _shop.value = state.data
                    loadShopProduct(_shop.value!!.id)
                }

                else -> {}


            }


        }
    }

    /**
     * The current isBlocked value picks the call, so repeated taps alternate between block and
     * unblock as long as each call succeeds.
     */
    fun blockOrUnBlock() {
        viewModelScope.launch {
            val state = when (_user.value.isBlocked) {
                false -> blockUserRepository.block(_user.value.id, context)
                true -> blockUserRepository.unBlock(_user.value.id, context)
            }


            when (state) {
                is UiState.Error -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            "خطا در انجام عملیات",
                            SnackBarEnum.ERROR
                        )
                    )
                }

                UiState.Loading -> {}
                is UiState.Success -> {
                    // The flag is read again after the request, and the success branch flips
                    // whatever it finds. It is flipped only once the server call succeeds.
                    if (_user.value.isBlocked) {
                        _user.value = _user.value.copy(isBlocked = false)
                        _showSnackBar.emit(
                            SnackBarEvent(
                                "کاربر رفع مسدودی شد",
                                SnackBarEnum.SUCCESS
                            )
                        )
                    } else {
                        _user.value = _user.value.copy(isBlocked = true)
                        _showSnackBar.emit(
                            SnackBarEvent(
                                "کاربر مسدود شد",
                                SnackBarEnum.SUCCESS
                            )
                        )
                    }
                }
            }

        }
    }

    private val _shopProduct = MutableStateFlow<ShopProductsNewResponse?>(null)
    val shopProduct = _shopProduct

    /**
     * A null shop id skips the request. Only a success replaces _shopProduct, so a failure leaves
     * the previous products in place.
     */
    fun loadShopProduct(shopId: String?) {
        if (shopId == null) return
        viewModelScope.launch {
            when (val state =
                shopProductRepository.shopProductFind(
                    "1",
                    "3",
                    "",
                    shopId,
                    null,
                    null
                )) {
                is UiState.Error -> {

                }

                is UiState.Success -> {
                    _shopProduct.value = state.data
                }

                else -> {}
            }


        }
    }

    /**
     * An empty id returns before any request. A success with null data shows "0".
     */
    fun loadPostsCount(userId: String) {
        if (userId.isEmpty()) return
        viewModelScope.launch {
            when (val state = videoRepository.byUser(userId, "1", "1")) {
                is UiState.Error -> {}
                is UiState.Success -> {
                    _postsCount.value = (state.data?.count ?: 0).toString()
                }

                else -> {}

            }

        }
    }

    /**
     * This is internal so module code holding this view model can set the initial follow state,
     * and followUser toggles it back on failure.
     */
    internal val _isFollowing = MutableStateFlow(false)
    val isFollowing = _isFollowing

    /**
     * Each page asks for 10 videos by this user id, newest first, and a null response turns into
     * an empty list.
     */
    fun loadNextVideoPage(userId: String) {
        if (userId.isEmpty()) return
        _videoState.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                videoRepository.find(
                    page = page,
                    size = "10",
                    username = null,
                    userID = userId,
                    shopProductID = null,
                    hasShopProduct = null,
                    order = "DESC_CREATED"
                ).toGenericResponse { it?.videosRo.orEmpty() }
            },
            transform = { item: VideoItemResponse, i ->
                KeyedItem("${item.id}_$i", item)
            }
        )
    }


    fun moreModalState(state: Boolean) {
        _moreModal.value = state
    }

    //viewer
    fun setImagePreviewState(isOpen: Boolean) {
        _isImagePreviewOpen.value = isOpen
    }

    fun isFollowing(isFollowing: Boolean) {
        _isFollowing.value = isFollowing
    }




    /**
     * Only the non-null arguments are copied into the report body, so omitted fields keep
     * CreateReportBody's defaults.
     */
    fun report(userId: String? = null, text: String? = null) {
        viewModelScope.launch {
            val body = CreateReportBody()
            userId?.let { body.userID = it }
            text?.let { body.text = it }
            when (val re = reportRepository.report(body, context)) {
                is UiState.Error -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            "خطلا در ثبت گزارش",
                            SnackBarEnum.ERROR
                        )
                    )
                }

                UiState.Loading -> {}
                is UiState.Success -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            "گزارش شما ثبت شد",
                            SnackBarEnum.SUCCESS
                        )
                    )
                }
            }
        }
    }


    /**
     * The UI changes before the request. For example, following at 10 followers shows 11 at once,
     * and if the call fails the user goes back to not followed with 10.
     */
    fun followUser(userId: String, follow: Boolean) {
        viewModelScope.launch {
            // Optimistic update
            _user.value = _user.value.copy(
                isFollow = follow,
                followersCount = if (follow)
                    _user.value.followersCount + 1
                else
                    _user.value.followersCount - 1
            )
            val result: UiState<*>
            if (!follow) {
                result =
                    followerUserRepository.unFollowResponse(id = userId, context = context)
            } else {
                val body = FollowBody()
                body.followingID = userId
                result = followerUserRepository.followResponse(body, context = context)
            }

            // A Loading result counts as failure here, just like Error, so the optimistic change
            // is rolled back.
            val success = result is UiState.Success
            if (!success) {
                _user.value = _user.value.copy(
                    isFollow = !follow,
                    followersCount = if (!follow)
                        _user.value.followersCount + 1
                    else _user.value.followersCount - 1,
                )
                // _isFollowing is flipped only on failure, which assumes the caller already set it
                // to the new value before calling.
                _isFollowing.value = !_isFollowing.value
            }
            if (success) {
                // The follow change is broadcast only after the server accepts it, so other
                // screens never see a rolled-back change.
                userManager.emitFollowChange(userId, follow)
            }
        }
    }


}
