/*
 * Holds the state behind a reel feed screen: a paged video list, a paged comment tree, two paged
 * user lists for sharing, one shop product, and the flags that open the edit, share, more and
 * comments sheets. Repository calls run in viewModelScope, and their results are written back into
 * flows the UI observes. Most updates build a copy of a list and assign a new value instead of
 * changing it in place. Likes and follows change the list before the request is sent, and the
 * launched block receives the earlier snapshot. Feed paging depends on currentPage, totalPages and
 * loadJob, and every refresh resets the counters before it calls loadNextPage.
 */
package `in`.obrilor.next.viewmodel.home

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideosResponse
import com.example.netwokmodule.model.input.CommentVideoBody
import com.example.netwokmodule.model.input.CreateReportBody
import com.example.netwokmodule.model.input.EditCaptionBody
import com.example.netwokmodule.model.input.SendMessageBody
import com.example.netwokmodule.repository.CommentLikeRepository
import com.example.netwokmodule.repository.ConversationRepository
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.ReportRepository
import com.example.netwokmodule.repository.ShopProductRepository
import com.example.netwokmodule.repository.UserRepository
import com.example.netwokmodule.repository.VideoCommentRepository
import com.example.netwokmodule.repository.VideoLikeRepository
import com.example.netwokmodule.repository.VideoRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.R
import `in`.obrilor.next.manager.DeepLinkManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.player.ReelPlayer
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.ReportEnum
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

/**
 * Several dependencies are internal rather than private, as are _videoResponse and _comments, so
 * other classes in the module that are handed this instance can read and write them.
 */
class ReelTabViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    internal val videoLikeRepository: VideoLikeRepository,
    internal val followerUserRepository: FollowerUserRepository,
    private val videoCommentRepository: VideoCommentRepository,
    internal val commentLikeRepository: CommentLikeRepository,
    private val shopProductRepository: ShopProductRepository,
    private val reportRepository: ReportRepository,
    private val conversationRepository: ConversationRepository,
    private val userRepository: UserRepository,
    internal val userManager: UserManager,
    private val deepLinkManager: DeepLinkManager,
    @ApplicationContext internal val context: Context,
    val reelPlayer: ReelPlayer
) : ViewModel() {
    /**
     * This is the single holder of the feed list. Every change replaces the whole VideosResponse
     * with a new copy, so collectors see a new value.
     */
    internal val _videoResponse = MutableStateFlow<VideosResponse?>(null)

    private val _currentItemId = MutableStateFlow<String?>(null)
    /**
     * Most public fields expose the MutableStateFlow itself, so callers can write to them directly
     * as well as through the setter methods further down.
     */
    val currentItemId: MutableStateFlow<String?> = _currentItemId

    private val _hasFirstFrame = MutableStateFlow(false)
    val hasFirstFrame: MutableStateFlow<Boolean> = _hasFirstFrame

    val videoResponse: StateFlow<VideosResponse?> = _videoResponse

    private val _product = MutableStateFlow<SingleProductResponse?>(null)
    val product: MutableStateFlow<SingleProductResponse?> = _product

    private val _inputCommentText = MutableStateFlow("")
    val inputCommentText: MutableStateFlow<String> = _inputCommentText

    private val _replyTo = MutableStateFlow<CommentItemResponse?>(null)
    val replyTo: MutableStateFlow<CommentItemResponse?> = _replyTo

    /**
     * Each comment root is wrapped in a KeyedItem keyed by its id plus its list position, so an id
     * that appears twice still gets a unique key.
     */
    internal val _comments = PaginationState<KeyedItem<CommentItemResponse>>()
    val comments = _comments.items

    private val _expandedReplies = MutableStateFlow<Set<String>>(emptySet())
    val expandedReplies: MutableStateFlow<Set<String>> = _expandedReplies

    private val _shareModal = MutableStateFlow(false)
    val shareModal: MutableStateFlow<Boolean> = _shareModal

    private val _editModal = MutableStateFlow(false)
    val editModal: MutableStateFlow<Boolean> = _editModal

    private val _moreModal = MutableStateFlow(false)
    val moreModal: MutableStateFlow<Boolean> = _moreModal

    private val _reportType = MutableStateFlow<ReportEnum>(ReportEnum.VIDEO)
    val reportType: MutableStateFlow<ReportEnum> = _reportType

    private val _reportId = MutableStateFlow("")
    val reportId: MutableStateFlow<String> = _reportId

    private val _showCommentsModal = MutableStateFlow(false)
    val showCommentsModal: MutableStateFlow<Boolean> = _showCommentsModal

    /**
     * This is Compose state rather than a flow. It starts true and is cleared only when
     * loadNextPage finishes a load that is not a refresh.
     */
    private val _isLoading = mutableStateOf(true)
    val isLoading: MutableState<Boolean> = _isLoading

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: MutableStateFlow<Boolean> = _isRefreshing

    private val _reload = MutableStateFlow(false)
    val reload: MutableStateFlow<Boolean> = _reload

    private val _isError = MutableStateFlow(false)
    var isError: MutableStateFlow<Boolean> = _isError

    private val _followingUsers = PaginationState<KeyedItem<UserInfo>>()
    val followingUsers = _followingUsers.items

    private val _users = PaginationState<KeyedItem<UserInfo>>()
    val users = _users.items

    /**
     * These shared flows are created with no replay. A text emitted while nothing is collecting is
     * dropped, so the UI must already be collecting when a send or report result arrives.
     */
    private val _message = MutableSharedFlow<String>()
    val message: MutableSharedFlow<String> = _message

    private val _reportMessage = MutableSharedFlow<String>()
    val reportMessage: MutableSharedFlow<String> = _reportMessage

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: MutableStateFlow<Boolean> = _isPlaying

    private val _isMuted = MutableStateFlow(false)
    val isMuted: MutableStateFlow<Boolean> = _isMuted

    private val _caption = MutableStateFlow("")
    val caption: MutableStateFlow<String> = _caption
    private val _hashtags = MutableStateFlow<List<String>>(emptyList())
    val hashtags: MutableStateFlow<List<String>> = _hashtags

    private val _refreshCompleted = MutableSharedFlow<Unit>()
    val refreshCompleted: MutableSharedFlow<Unit> = _refreshCompleted

    val usersLoading = _users.isLoading
    val followingsLoading = _followingUsers.isLoading
    val commentsLoading = _comments.isLoading
    val usersError = _users.error
    val followingsError = _followingUsers.error
    val commentsError = _comments.error

    val token = userManager.token

    val user = userManager.userInfo
    /**
     * This stays null until setUserId is called, and loadNextPage passes it to the tab 1 query.
     */
    private var userId: String? = null

    val giftId = userManager.giftId
    /**
     * When this holds a value, loadNextPage opens the linked reel first on tab 1 and then clears
     * it through deepLinkManager.
     */
    private val deepLink = deepLinkManager.deepLink

    /**
     * This copies the reel's current caption and tags into working flows before the sheet opens.
     * The sheet edits those copies, and updateReel sends them.
     */
    fun prepareEditModal(caption: String, tags: List<String>) {
        _caption.value = caption
        _hashtags.value = tags
        _editModal.value = true
    }

    fun onCaptionChange(newCaption: String) {
        _caption.value = newCaption
    }

    /**
     * Whitespace is trimmed and every '#' is removed, so " #travel " becomes "travel". Empty
     * results and tags already in the list are ignored, and a new tag is placed first.
     */
    fun addHashtag(tag: String) {
        val formatted = tag.trim().replace("#", "")

        if (formatted.isNotEmpty() &&
            !_hashtags.value.contains(formatted)
        ) {
            _hashtags.value = listOf(formatted) + _hashtags.value
        }
    }

    /**
     * On Success, only the video with this id is rewritten with the working caption and tags, and
     * then the edit sheet closes. Error and Loading leave both the list and the sheet unchanged.
     */
    fun updateReel(id: String?) {
        if (id.isNullOrEmpty()) return
        viewModelScope.launch {
            val body = EditCaptionBody().apply {
                this.caption = _caption.value
                this.tags = _hashtags.value
            }
            val res = videoRepository.editVideo(id, body)
            when (res) {
                is UiState.Error -> {}
                is UiState.Loading -> {}
                is UiState.Success -> {
                    val prevResponse = _videoResponse.value ?: return@launch

                    // The map gives null when videosRo is null, and the assignment below turns
                    // that into an empty list.
                    val newVideos = prevResponse.videosRo?.map { video ->
                        if (video.id == id) {
                            video.copy(
                                caption = _caption.value,
                                tags = ArrayList(_hashtags.value)
                            )
                        } else video
                    }

                    _videoResponse.value = prevResponse.copy(
                        videosRo = ArrayList(newVideos ?: emptyList())
                    )
                    _editModal.value = false
                }
            }
        }

    }

    fun removeHashtag(tag: String) {
        _hashtags.value = _hashtags.value.filterNot { it == tag }
    }

    /**
     * The old value is read before the flip, so a muted player gets unmute and an unmuted player
     * gets mute.
     */
    fun toggleMute() {
        val currentMute = _isMuted.value
        _isMuted.value = !currentMute

        if (currentMute) reelPlayer.unmute()
        else reelPlayer.mute()
    }

    /**
     * This pushes the stored flag into the player without changing it, so the player follows
     * isMuted whatever state it was in before.
     */
    fun applyMuteState() {
        if (_isMuted.value) reelPlayer.mute()
        else reelPlayer.unmute()

    }

    fun updatePlayingState(playing: Boolean) {
        _isPlaying.value = playing
    }

    fun setUserId(id: String?) {
        userId = id
    }

    /**
     * Only the optional values that are non-null are put into the body. The cover is wrapped in a
     * JSON object string, so a cover of "a.jpg" becomes {"cover":"a.jpg"}. The token and refID are
     * read when the coroutine runs, and the outcome is emitted on message as a localized string.
     */
    fun shareToUser(
        message: String? = null,
        videoId: String? = null,
        cover: String? = null,
        freeProcessId: String? = null,
        receiverId: String,
    ) {
        viewModelScope.launch {
            val body = SendMessageBody().apply {
                message?.let { this.message = it }
                videoId?.let { this.videoID = it }
                cover?.let {
                    val extraDataObject = JSONObject().apply {
                        put("cover", it)
                    }
                    this.extraData = extraDataObject.toString()
                }
                freeProcessId?.let { this.freeProcessID = it }
                this.receiverID = receiverId
                this.token = this@ReelTabViewModel.token.value
                this.refID = user.value.id
            }
            val res = conversationRepository.sendMessageResponse(body, context)
            when (res) {
                is UiState.Error -> _message.emit(context.getString(R.string.send_message_failed))

                is UiState.Loading -> {}

                is UiState.Success -> _message.emit(context.getString(R.string.send_message_successful))
            }
        }
    }

    /**
     * The page request comes from ReelTabFollowingPageLoader, built with this view model and id.
     * The coroutine's own scope is passed as the loading scope, and each key is the user id plus
     * the index. A false onFinished flag triggers loadNextUsers("").
     */
    fun loadNextFollowingUsersOrFallback(id: String) {
        viewModelScope.launch {
            _followingUsers.loadNextPage(this,
                request = ReelTabFollowingPageLoader(this@ReelTabViewModel, id),
                transform = { it, i -> KeyedItem("${it.id}_$i", it.userInfo) },
                // Falls back to the general user list once the followings are exhausted
                onFinished = { it ->
                    if (it) {
                    } else loadNextUsers("")
                }
            )
        }
    }

    /**
     * Passing reset clears the list first, so a new search text starts from the first page instead
     * of being appended to old results. Pages hold 20 users, taken from usersRo.
     */
    fun loadNextUsers(text: String, reset: Boolean = false) {
        if (reset) _users.reset()

        _users.loadNextPage(viewModelScope,
            request = { it ->
                userRepository.searchResponse(
                    size = "20",
                    page = it,
                    text = text,
                ).toGenericResponse { it.usersRo }
            },
            transform = { it, i -> KeyedItem(key = "${it.id}_$i", data = it) }
        )
    }

    /**
     * The collect call does not return while viewModelScope is alive. Each call starts another
     * collector, so it should run once per tab.
     */
    fun followEvent(tab: Int) {
        viewModelScope.launch {
            userManager.followEvent.collect(ReelTabFollowEventCollector(tab, this@ReelTabViewModel))
        }
    }

    fun hideEditModal() {
        _editModal.value = false
    }

    fun showShareModal() {
        _shareModal.value = true
    }

    /**
     * Both user lists are reset, so the next share sheet loads its pages from the start.
     */
    fun hideShareModal() {
        _shareModal.value = false
        _followingUsers.reset()
        _users.reset()
    }

    /**
     * The id and type are stored before the sheet is shown, so the sheet reads the target it was
     * opened for.
     */
    fun showMoreModal(reportType: ReportEnum, reportId: String) {
        _reportId.value = reportId
        _reportType.value = reportType
        _moreModal.value = true
    }

    fun hideMoreModal() {
        _moreModal.value = false
    }

    /**
     * The pages are reset as the sheet closes, so reopening it for another reel does not show the
     * previous comments.
     */
    fun hideCommentsModal() {
        _comments.reset()
        _showCommentsModal.value = false
    }

    fun updateCommentInput(text: String) {
        _inputCommentText.value = text
    }

    fun replyTo(comment: CommentItemResponse?) {
        _replyTo.value = comment
    }

    /**
     * A manual refresh sets isRefreshing and is ignored while one is already running. reloadFeed
     * below skips both checks.
     */
    fun refreshScreen(tab: Int) {
        performRefresh(tab, true)
    }

    fun reloadFeed(tab: Int) {
        performRefresh(tab, isManualRefresh = false)
    }

    fun reloadState(state: Boolean) {
        _reload.value = state
    }

    /**
     * Each retry repeats the failed page request in its own PaginationState.
     */
    fun loadCommentsRetry() = _comments.retry()
    fun loadUsersRetry() = _users.retry()
    fun loadFollowingsRetry() = _followingUsers.retry()

    /**
     * The comments sheet opens if it is closed, and pages of 10 comments are taken from
     * commentsRo.
     */
    fun loadNextCommentPage(reelId: String) {
        if (!_showCommentsModal.value) _showCommentsModal.value = true
        _comments.loadNextPage(
            scope = viewModelScope,
            request = {
                videoCommentRepository.getCommentsResponse(
                    reelId,
                    page = it,
                    size = "10",
                    context = context
                ).toGenericResponse { it.commentsRo }
            },
            transform = { it, i -> KeyedItem("${it.id}_$i", it) }
        )
    }

    /**
     * The choice is made from the set as it was before the change. Only an expansion fetches that
     * comment's replies through getCommentById, and a collapse just removes the id.
     */
    fun toggleReplies(commentId: String) {
        val currentSet = _expandedReplies.value
        _expandedReplies.value =
            if (currentSet.contains(commentId)) currentSet - commentId else currentSet + commentId
        if (!currentSet.contains(commentId)) {
            getCommentById(commentId)
        }
    }

    fun clearExpandedReplies() {
        _expandedReplies.value = emptySet()
    }

    fun firstFrameState(state: Boolean) {
        _hasFirstFrame.value = state
    }

    fun currentItemId(id: String?) {
        _currentItemId.value = id
    }

    /**
     * The fetched comment is merged into every root's tree by updateCommentTree. A one-element
     * input always maps to one element, so first() always finds its item. Errors are only logged.
     */
    fun getCommentById(id: String) {
        viewModelScope.launch {
            val res = videoCommentRepository.getCommentsByIdResponse(id, context)
            when (res) {
                is UiState.Error -> {
                    Log.e("Error", res.message)
                }

                is UiState.Loading -> {}
                is UiState.Success -> {
                    // Keys are kept and only each root's data is replaced, so list item identity
                    // stays stable while the replies change.
                    _comments.items.value = _comments.items.value.map { rootComment ->
                        val mergedChildren = updateCommentTree(
                            listOf(rootComment.data), res.data
                        )
                        rootComment.copy(data = mergedChildren.first())
                    }
                }
            }
        }
    }

    /**
     * Nothing is sent for an empty video id or blank input. On success the input is cleared, the
     * comments restart from page one, and the matching video's commentsCount goes up by one. Any
     * exception is caught and dropped, and the input text is kept.
     */
    fun addComment(videoId: String?) {
        if (videoId.isNullOrEmpty()) return
        val comment = _inputCommentText.value
        if (comment.isBlank()) return
        viewModelScope.launch {
            try {
                val reqBody = CommentVideoBody().apply {
                    this.objectID = videoId
                    this.comment = comment
                }
                val response = videoCommentRepository.addCommentResponse(reqBody, context)
                if (response is UiState.Success) {
                    _inputCommentText.value = ""
                    _comments.reset()
                    loadNextCommentPage(videoId)
                    _videoResponse.value?.videosRo?.toMutableList()?.let { list ->
                        val idx = list.indexOfFirst { it.id == videoId }
                        if (idx != -1) {
                            val old = list[idx]
                            list[idx] = old.copy(commentsCount = old.commentsCount.plus(1))
                            _videoResponse.value = _videoResponse.value?.copy(
                                videosRo = ArrayList(list)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Both ids must be non-empty. The body carries the parent instead of the object id, but the
     * video id is still needed to reload the comments and to bump that video's count. replyTo is
     * cleared on success.
     */
    fun addReply(parentId: String?, videoId: String?) {
        if (videoId.isNullOrEmpty()) return
        if (parentId.isNullOrEmpty()) return
        val comment = _inputCommentText.value
        if (comment.isBlank()) return
        viewModelScope.launch {
            try {
                val reqBody = CommentVideoBody().apply {
                    this.parent = parentId
                    this.comment = comment
                }
                val response = videoCommentRepository.addReplyResponse(reqBody, context)
                if (response is UiState.Success) {
                    _inputCommentText.value = ""
                    _replyTo.value = null
                    _comments.reset()
                    loadNextCommentPage(videoId)
                    _videoResponse.value?.videosRo?.toMutableList()?.let { list ->
                        val idx = list.indexOfFirst { it.id == videoId }
                        if (idx != -1) {
                            val old = list[idx]
                            list[idx] = old.copy(commentsCount = old.commentsCount.plus(1))
                            _videoResponse.value = _videoResponse.value?.copy(videosRo = ArrayList(list))
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * updateFollowState runs before the request, so every reel by this author shows the new state
     * at once. The launched block gets the response as it was before that change, along with a
     * per-video copy of its list. Nothing happens when the video or its author id is missing.
     */
    fun followUser(videoId: String, follow: Boolean) {
        val currentResponse = _videoResponse.value ?: return
        val currentVideos = currentResponse.videosRo?.toMutableList() ?: return
        val index = currentVideos.indexOfFirst { it.id == videoId }
        if (index == -1) return

        val userId = currentVideos[index].userInfo?.id ?: return
        val navigation = currentResponse.videosRo.map { it.copy() }

        updateFollowState(userId, follow)

        viewModelScope.launch(
            block = ReelTabViewModelFollowUserClosure(follow, this, userId, currentResponse, navigation)
        )
    }

    /**
     * Only the ids and text that are given are put into the body. The outcome is emitted on
     * reportMessage as fixed text.
     */
    fun report(
        videoId: String? = null,
        userId: String? = null,
        commentId: String? = null,
        shopId: String? = null,
        text: String? = null
    ) {
        viewModelScope.launch {
            val body = CreateReportBody().apply {
                videoId?.let { this.videoID = it }
                userId?.let { this.userID = it }
                commentId?.let { this.commentID = it }
                shopId?.let { this.shopID = it }
                text?.let { this.text = it }
            }
            val res = reportRepository.report(body, context)
            when (res) {
                is UiState.Error -> reportMessage.emit("خطلا در ثبت گزارش")

                is UiState.Loading -> {}

                is UiState.Success -> reportMessage.emit("گزارش شما ثبت شد")
            }
        }
    }

    /**
     * currentPage is the next page to request, totalPages comes from the last successful response,
     * and loadJob is the load in progress, which gives one load at a time.
     */
    private var currentPage: Int = 1
    private var totalPages: Int = 1
    private var loadJob: Job? = null

    /**
     * This loads the next page of the feed for a tab. On tab 1, a selected video or a deep link is
     * shown first. isRefresh replaces the list instead of appending to it, and it ends with
     * isRefreshing and refreshCompleted instead of isLoading.
     */
    fun loadNextPage(
        tab: Int = 0,
        selectedVideoId: String? = null,
        refId: String? = null,
        freeProcessId: String? = null,
        isRefresh: Boolean = false
    ) {
        if (_isError.value) _isError.value = false
        // After page 3 of 3, currentPage is 4, which is more than 3, so the call stops. A selected
        // or linked reel still gets through.
        if (currentPage > totalPages && selectedVideoId == null && deepLink.value == null) return
        // One load at a time: a restart (refresh, picked or linked reel) replaces the one on its way, others wait for it
        if (isRefresh || (tab == 1 && (selectedVideoId != null || deepLink.value != null))) loadJob?.cancel()
        else if (loadJob?.isActive == true) return

        loadJob = viewModelScope.launch {
            // On tab 1 a selected or deep-linked video is shown first and paging restarts
            if (deepLink.value != null || selectedVideoId != null) {
                if (tab == 1) {
                    reloadState(true)

                    // Each value without an explicit argument is taken from the deep link. The !!
                    // is reached only when selectedVideoId is null, and the outer check then
                    // guarantees that a deep link exists.
                    val id = selectedVideoId ?: deepLink.value!!.id
                    val ref = refId ?: deepLink.value?.referralCode
                    val gift = freeProcessId ?: deepLink.value?.giftId

                    val state = videoRepository.getByID(
                        id = id,
                        referralID = ref,
                        freeProcessID = gift
                    )

                    // Paging restarts once the reel is here (a page that arrived meanwhile is not skipped)
                    currentPage = 1
                    totalPages = 1
                    val video = if (state is UiState.Success) state.data else null
                    // The fetched reel becomes the entire list, is made current, and is handed to
                    // the player. A failed fetch leaves the previous list in place.
                    if (video != null) {
                        _videoResponse.value = VideosResponse().apply {
                            videosRo = arrayListOf(video)
                            totalPage = totalPages
                        }
                        _currentItemId.value = video.id
                        if (video.url.isNotEmpty())
                            reelPlayer.setAdMediaItemToPlayer(video.url)
                    }
                    // Clearing the link stops later calls from loading the same reel again.
                    deepLinkManager.clearData()
                }
            }

            // Tab 1 queries find, filtered by userId. Every other tab queries byFollowing. Both
            // use pages of 10.
            val res = if (tab != 1) videoRepository.byFollowing(
                currentPage.toString(), "10"
            ) else videoRepository.find(
                page = currentPage.toString(), size = "10",
                username = null, userID = userId, shopProductID = null,
                hasShopProduct = null
            )

            when (res) {
                is UiState.Success -> {
                    val currentRes = _videoResponse.value
                    // A refresh throws away the old list. Otherwise the new page is appended
                    // without ids already present, so old [a, b] plus new [b, c] gives [a, b, c].
                    // After a linked reel, page one is appended behind it in the same way.
                    val oldVideos = if (!isRefresh && currentRes != null)
                        currentRes.videosRo ?: emptyList()
                    else emptyList()

                    val newVideos = res.data!!.videosRo
                    val filteredNewVideos = newVideos.filterNot { item ->
                        oldVideos.any { it.id == item.id }
                    }
                    val finalList = oldVideos + filteredNewVideos

                    _videoResponse.value = VideosResponse().apply {
                        videosRo = ArrayList(finalList)
                        // The page limit comes from totalPage on tab 1 and from count on other
                        // tabs, and it is stored both in the response and in totalPages.
                        totalPage = if (tab == 1) res.data!!.totalPage else res.data!!.count
                    }

                    totalPages = if (tab == 1) res.data!!.totalPage else res.data!!.count

                    currentPage++
                }

                is UiState.Error -> {
                    // Only a failure on the first page raises isError. A later page that fails
                    // keeps the list on screen, and currentPage stays put so the next call retries
                    // that page.
                    if (currentPage == 1) _isError.value = true
                }

                is UiState.Loading -> {}
            }

            if (!isRefresh) _isLoading.value = false
            else {
                _isRefreshing.value = false
                _refreshCompleted.emit(Unit)
            }
        }
    }


    /**
     * The call returns early when that id is already loaded, which includes a null id with no
     * product. Otherwise the product is cleared first so a stale one never shows, and an empty id
     * leaves it null.
     */
    fun getProduct(id: String?) {
        if (_product.value?.id == id) return
        _product.value = null
        if (!id.isNullOrEmpty()) viewModelScope.launch {
            val res = shopProductRepository.shopProductById(id)
            when (res) {
                is UiState.Success -> _product.value = res.data

                is UiState.Loading -> {}

                is UiState.Error -> {}
            }
        }
    }

    /**
     * If the video already has the requested state, nothing happens. Otherwise the count moves by
     * one, so 5 becomes 6 on a like. The launched block receives the original video, its index and
     * the earlier response.
     */
    fun likeVideo(videoId: String, isLike: Boolean) {
        val currentResponse = _videoResponse.value ?: return
        val currentVideos = currentResponse.videosRo?.toMutableList() ?: return
        val index = currentVideos.indexOfFirst { it.id == videoId }
        if (index == -1) return

        val previousVideo = currentVideos[index]
        if (previousVideo.isLike == isLike) return
        val previousVideoCopy = previousVideo.copy()

        // The like is shown right away, before the request is sent
        currentVideos[index] = previousVideo.copy(
            likeCount = if (isLike) previousVideo.likeCount + 1 else previousVideo.likeCount - 1,
            isLike = isLike
        )
        _videoResponse.value = currentResponse.copy(
            videosRo = ArrayList(currentVideos)
        )

        viewModelScope.launch(
            block = ReelTabViewModelLikeVideoClosure(
                isLike, this, videoId, currentVideos, index, previousVideoCopy, currentResponse
            )
        )
    }

    /**
     * The snapshot copies each root and its children list before findAndCopyComments rewrites the
     * flow, so the launched block holds the state from before the change.
     */
    fun likeComment(commentId: String, isLike: Boolean) {
        val currentComments = _comments.items.value
        if (currentComments.isEmpty()) return

        val currentCommentsCopy: List<KeyedItem<CommentItemResponse>> =
            _comments.items.value.map { it.copy(data = it.data.copy(children = ArrayList(it.data.children))) }
        _comments.items.value = findAndCopyComments(commentId, isLike, currentComments)

        viewModelScope.launch(
            block = ReelTabViewModelLikeCommentClosure(isLike, this, commentId, currentCommentsCopy)
        )
    }

    /**
     * The count changes only when the like state actually flips, and a null count counts as 0. For
     * example, a liked comment with 3 likes stays at 3 when liked again. Children are wrapped in
     * throwaway keys so the same function can recurse, then unwrapped. A matching node's own
     * children are not searched.
     */
    private fun findAndCopyComments(
        commentId: String,
        isLike: Boolean,
        comments: List<KeyedItem<CommentItemResponse>>,
    ): List<KeyedItem<CommentItemResponse>> {
        return comments.map {
            var res = it
            val item = it.data
            if (item.id == commentId) {
                val currentIsLike = item.isLike
                val currentLikeCount = item.commentLikeCount ?: 0
                val newLikeCount = when {
                    !currentIsLike && isLike -> currentLikeCount + 1
                    currentIsLike && !isLike -> currentLikeCount - 1
                    else -> currentLikeCount
                }
                res = it.copy(
                    data = item.copy(
                        isLike = isLike,
                        commentLikeCount = newLikeCount
                    )
                )
            } else if (item.children.isNotEmpty()) {
                res = it.copy(
                    data = item.copy(
                        children = findAndCopyComments(
                            commentId, isLike,
                            item.children.mapIndexed { i, child ->
                                KeyedItem("nested_comment_${child.id}_$i", child)
                            }
                        )
                            .map { it.data }
                    )
                )
            }
            res
        }
    }

    /**
     * The counters are reset before loadNextPage runs, so its end-of-pages check passes and the
     * request starts at page one.
     */
    private fun performRefresh(tabIndex: Int, isManualRefresh: Boolean) {
        if (isManualRefresh && _isRefreshing.value) return
        if (isManualRefresh) _isRefreshing.value = true
        currentPage = 1
        totalPages = 1
        reloadState(true)
        loadNextPage(tabIndex, null, null, null, isRefresh = true)
    }

    /**
     * Every reel by this user is updated, not only the one tapped. The follower count never goes
     * below zero, so an unfollow at 0 stays 0.
     */
    internal fun updateFollowState(userId: String, isFollowing: Boolean) {
        _videoResponse.value = _videoResponse.value?.let { response ->
            response.copy(
                videosRo = ArrayList(response.videosRo.map { video ->
                    if (video.userInfo?.id == userId) {
                        video.copy(
                            userInfo = video.userInfo?.copy(
                                isFollow = isFollowing,
                                followersCount = if (isFollowing)
                                    (video.userInfo!!.followersCount + 1)
                                else
                                    (maxOf(0, video.userInfo!!.followersCount - 1))
                            ),
                            isFollow = isFollowing
                        )
                    } else video
                })
            )
        }
    }

    /**
     * A matching node takes the fetched children, and its replyCount becomes the larger of the
     * reported count and the number of children, so a count of 2 with 5 children gives 5. The tree
     * below a match is not searched further.
     */
    private fun updateCommentTree(
        oldTree: List<CommentItemResponse>,
        updatedRoot: CommentItemResponse
    ): List<CommentItemResponse> {
        return oldTree.map { node ->
            when {
                node.id == updatedRoot.id -> {
                    node.copy(
                        children = updatedRoot.children,
                        replyCount = maxOf(updatedRoot.replyCount, updatedRoot.children.size)
                    )
                }

                node.children.isNotEmpty() -> node.copy(
                    children = ArrayList(updateCommentTree(node.children, updatedRoot))
                )

                else -> node
            }
        }
    }

    /**
     * The player is released here because it lives as long as this view model.
     */
    override fun onCleared() {
        super.onCleared()
        reelPlayer.releasePlayer()
    }
}
