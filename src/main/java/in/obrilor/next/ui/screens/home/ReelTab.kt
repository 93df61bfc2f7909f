/*
 * Shows a vertically paged reel feed whose current page drives one shared ExoPlayer owned by the
 * view model, plus bottom sheets for editing, comments, sharing and reporting. ReelTab reads
 * nearly all of its state from ReelTabViewModel flows, so user actions go to the view model and
 * come back as new state. Route changes, tab visibility, lifecycle events and the settled pager
 * page each pause, resume or swap the playing media through separate effects. A single PlayerView
 * is created once and bound to whatever player the view model returns, and the listeners and
 * receivers registered in effects are removed by their disposal objects. Taps on a reel's option
 * buttons pass through reelOptionsClick, which maps each ReelOptionsEnum to navigation or a view
 * model call.
 */
package `in`.obrilor.next.ui.screens.home

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.components.ShareSheet
import `in`.obrilor.next.ui.model.enums.MoreEnum
import `in`.obrilor.next.ui.model.enums.ReelOptionsEnum
import `in`.obrilor.next.ui.model.enums.ReportEnum
import `in`.obrilor.next.ui.screens.upload.HashtagInputField
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.utils.toShareLinkId
import `in`.obrilor.next.viewmodel.home.ReelTabViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.time.Duration.Companion.milliseconds

/**
 * tab is passed to the follow, refresh and paging calls, and only tab 1 with a non-null
 * selectedVideoId loads around a given video. isVisible gates playback, so a hidden tab keeps its
 * player paused even while the Home route is showing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReelTab(
    innerPadding: PaddingValues,
    tab: Int = 0,
    selectedVideoId: String? = null,
    refId: String? = null,
    freeProcessId: String? = null,
    onFinish: () -> Unit,
    viewModel: ReelTabViewModel,
    isVisible: Boolean,
    navController: NavController
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Each modal has its own sheet state so that each keeps its own expansion; only the share
    // sheet skips the half-expanded stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val editSheet = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val commentSheet = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val moreSheet = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // The same flag object is handed to the player listener, the page updater and the feed
    // content, so all three share it across recompositions.
    val playerError = remember { mutableStateOf(false) }
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    val currentUser = viewModel.user.collectAsState()
    val token = viewModel.token.collectAsState()
    val giftId = viewModel.giftId.collectAsState()
    val isMuted = viewModel.isMuted.collectAsState()
    val videoResponse = viewModel.videoResponse.collectAsState()
    val comments = viewModel.comments.collectAsState()
    val expandedReplies = viewModel.expandedReplies.collectAsState()
    val showCommentsModal = viewModel.showCommentsModal.collectAsState()
    val product = viewModel.product.collectAsState()
    val currentItemId = viewModel.currentItemId.collectAsState()
    val hasFirstFrame = viewModel.hasFirstFrame.collectAsState()
    val commentText = viewModel.inputCommentText.collectAsState()
    val replyingUser = viewModel.replyTo.collectAsState()
    val shareModal = viewModel.shareModal.collectAsState()
    val moreModalPair = viewModel.moreModal.collectAsState()
    val editModal = viewModel.editModal.collectAsState()
    val reloadReels = viewModel.reload.collectAsState()
    val userFollowingsForTag = viewModel.followingUsers.collectAsState()
    val users = viewModel.users.collectAsState()
    // isLoading is kept as a state object rather than collected, so effects read its value when
    // they run; the play effect below does not restart when only isLoading changes.
    val isLoading = viewModel.isLoading
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    val commentsLoading = viewModel.commentsLoading.collectAsState()
    val reportId = viewModel.reportId.collectAsState()
    val reportType = viewModel.reportType.collectAsState()
    val followingsLoading = viewModel.followingsLoading.collectAsState()
    val usersLoading = viewModel.usersLoading.collectAsState()
    val commentsError = viewModel.commentsError.collectAsState()
    val usersError = viewModel.usersError.collectAsState()
    val followingsError = viewModel.followingsError.collectAsState()
    val hashtags = viewModel.hashtags.collectAsState()
    val caption = viewModel.caption.collectAsState()
    val pullRefreshState = rememberPullToRefreshState()

    // A null response becomes an empty list, which gives the pager zero pages.
    val reelList = videoResponse.value?.videosRo ?: emptyList()
    val pagerState = rememberPagerState(pageCount = {
        reelList.size
    })

    // Recomputed only when the current id or the list instance changes. It yields null when the id
    // is not in the list, and every consumer below accepts a null reel.
    val reelItem = remember(currentItemId.value, reelList) {
        reelList.find { it.id == currentItemId.value }
    }

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route

    // This is fetched on every recomposition; the DisposableEffect keyed on it rebinds the view
    // and listener only when a different instance comes back.
    val exoPlayer = viewModel.reelPlayer.getExoPlayer()

    // Built once and kept across page changes. Keeping content on reset holds the last frame while
    // media is swapped, and the transparent shutter shows no solid colour before the first frame.
    val playerView = remember {
        PlayerView(context).apply {
            useController = false          // disable built-in controls
            keepScreenOn = true
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM // ZOOM mode
            setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
            setKeepContentOnPlayerReset(true)
        }
    }

    // reelItem is captured from this composition, so SHARE checks the reel that was current when
    // the lambda was built, while the other options act on the reel passed in.
    val onReelOptionClick: (VideoItemResponse, ReelOptionsEnum) -> Unit = { reel, option ->
        reelOptionsClick(navController, viewModel, reelItem, currentUser, reel, option)
    }

    // Pauses when another destination covers Home and resumes on return; the isPlaying checks skip
    // calls that would change nothing.
    LaunchedEffect(currentRoute) {
        if (currentRoute == NavScreens.Home.route) {
            if (!exoPlayer.isPlaying)
                viewModel.reelPlayer.resumePlayer()
        } else if (exoPlayer.isPlaying) {
            viewModel.reelPlayer.pausePlayer()
        }
    }

    // Setting the flag back to false after scrolling lets the next false-to-true change restart
    // this effect.
    LaunchedEffect(reloadReels.value) {
        if (reloadReels.value) {
            pagerState.scrollToPage(0)
            viewModel.reloadState(false)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.followEvent(tab = tab)
    }

    // After the load request, the consumed selectedVideoId is removed from the current entry's
    // saved state so that a later read of that entry does not find it.
    LaunchedEffect(selectedVideoId) {
        if (tab == 1 && selectedVideoId != null) {
            viewModel.loadNextPage(
                tab = tab,
                selectedVideoId = selectedVideoId,
                refId = refId,
                freeProcessId = freeProcessId
            )
            navBackStackEntry?.savedStateHandle?.remove<String?>("selectedVideoId")
        }
    }

    LaunchedEffect(Unit) {
        viewModel.refreshCompleted.collect(RefreshToFirstReel(viewModel, pagerState))
    }

    // Every page change resets the speed to 1x, so a speed chosen on one reel does not carry over
    // to the next.
    LaunchedEffect(pagerState.currentPage) {
        viewModel.reelPlayer.setPlaybackSpeed(1f)
    }

    // Playback starts only when the first frame has rendered, the tab is visible and no load is
    // running. For example, with isVisible true and hasFirstFrame false nothing happens until the
    // flag flips and restarts this effect; a hidden tab always pauses.
    LaunchedEffect(isVisible, hasFirstFrame.value) {
        if (hasFirstFrame.value && isVisible && isLoading.value.not()) {
            exoPlayer.play()
        }
        if (isVisible.not()) {
            viewModel.reelPlayer.pausePlayer()
        }
    }

    // Clearing the first-frame flag on each item change holds playback in the effect above until
    // the new media renders, and the mute preference is applied again for the new item.
    LaunchedEffect(currentItemId.value) {
        viewModel.firstFrameState(false)
        viewModel.applyMuteState()
    }

    // Report messages and general messages use the same toast collector type, and each collector
    // runs for as long as this composition lives.
    LaunchedEffect(Unit) {
        viewModel.reportMessage.collect(MessageToast(context))
    }

    LaunchedEffect(Unit) {
        viewModel.message.collect(MessageToast(context))
    }

    // Keyed on emptiness, not on the list, so this runs when the feed fills from empty and not on
    // every page append. Only page 0 is handled here. A first item without a URL still becomes
    // current, but nothing is loaded into the player.
    LaunchedEffect(reelList.isNotEmpty()) {
        if (reelList.isNotEmpty() && pagerState.currentPage == 0) {
            val url = reelList.getOrNull(0)?.url
            val id = reelList.getOrNull(0)?.id
            if (!url.isNullOrEmpty()) {
                viewModel.currentItemId(id)
                viewModel.reelPlayer.setAdMediaItemToPlayer(reelList[0].url)
            } else {
                viewModel.currentItemId(id)
            }
        }
    }

    // The page and scroll-flag pair is debounced by 100 ms so that a fast fling collapses into one
    // emission. SettledPages and distinctUntilChanged then pass it to CurrentReelUpdater together
    // with the response state and playerError.
    LaunchedEffect(pagerState) {
        val pageFlow = snapshotFlow { pagerState.currentPage to pagerState.isScrollInProgress }
            .debounce(100.milliseconds)
        SettledPages(pageFlow)
            .distinctUntilChanged()
            .collect(CurrentReelUpdater(viewModel, videoResponse, playerError))
    }

    // Keyed on the list instance so the loader always holds the latest reels; the snapshotFlow
    // emits the current page again each time the effect restarts.
    LaunchedEffect(pagerState, reelList) {
        snapshotFlow { pagerState.currentPage }
            .collect(ReelNextPageLoader(reelList, viewModel, tab))
    }

    // The observer is created once per lifecycle owner, so it reads isVisible through this updated
    // state instead of the value captured when it was registered.
    val currentIsVisible by rememberUpdatedState(isVisible)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Pause and stop always pause, but resume restarts playback only if the tab is
                // visible, so a hidden tab stays silent when the app returns.
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_STOP -> {
                    viewModel.reelPlayer.pausePlayer()
                }

                Lifecycle.Event.ON_RESUME -> {
                    if (currentIsVisible) {
                        viewModel.reelPlayer.resumePlayer()
                    }
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        LifecycleObserverDisposal(viewModel, lifecycleOwner, observer)
    }

    DisposableEffect(Unit) {
        val receiver = VolumeChangeReceiver(audioManager, viewModel)

        // The receiver gets the AudioManager and the view model so it can react to the system
        // volume-change broadcast; VolumeReceiverDisposal is returned so the receiver is
        // unregistered when this effect leaves composition.
        context.registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))

        VolumeReceiverDisposal(context, receiver)
    }

    // Keyed on the player instance: if the view model returns a new player, the old listener is
    // detached through the disposal object and the view is bound to the new player.
    DisposableEffect(exoPlayer) {
        playerView.player = exoPlayer
        val listener = ReelPlayerListener(viewModel, exoPlayer, onFinish, playerError)
        exoPlayer.addListener(listener)
        ReelPlayerDisposal(exoPlayer, listener, playerView)
    }

    // A pull asks the view model to refresh this tab. Moving back to the first reel afterwards is
    // driven by the refreshCompleted collector above, not by this callback.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            viewModel.refreshScreen(tab)
        },
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.background),
        state = pullRefreshState,
        indicator = ReelRefreshIndicator(pullRefreshState, isRefreshing),
        content = { ReelFeedContent(
            reelList,
            tab,
            innerPadding,
            pagerState,
            viewModel,
            playerView,
            reelItem,
            token,
            navController,
            exoPlayer,
            onReelOptionClick,
            isLoading,
            colors,
            product,
            currentUser,
            currentItemId,
            hasFirstFrame,
            playerError,
            isMuted
        )(this) }
    )

    // Hashtags and caption live in the view model while they are edited. Submitting sends them for
    // the current reel, and a null reelItem sends a null id.
    CustomModal(
        visible = editModal.value,
        sheetState = editSheet,
        onDismiss = { viewModel.hideEditModal() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            HashtagInputField(
                hashtags = hashtags.value,
                onAdd = { viewModel.addHashtag(it) },
                onRemove = { viewModel.removeHashtag(it) }
            )
            CustomTextField(
                label = stringResource(R.string.description),
                value = caption.value,
                placeholder = stringResource(R.string.caption_tip),
                singleLine = false,
                onValueChange = {
                    viewModel.onCaptionChange(it)
                })
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = "ثبت",
                onClick = { viewModel.updateReel(reelItem?.id) })
        }
    }

    // Dismissing the sheet also clears expanded reply threads, so the next opening starts with
    // every thread collapsed.
    CustomModal(
        visible = showCommentsModal.value,
        sheetState = commentSheet,
        onDismiss = {
            viewModel.hideCommentsModal()
            viewModel.clearExpandedReplies()
        },
        content = ReelCommentsSheet(
            colors,
            viewModel,
            reelItem,
            commentSheet,
            replyingUser,
            comments,
            commentsLoading,
            commentsError,
            navController,
            expandedReplies,
            currentUser,
            commentText
        )
    )

    CustomModal(
        visible = shareModal.value,
        sheetState = modalSheetState,
        onDismiss = { viewModel.hideShareModal() }
    ) {
        // Keyed on the user id, so following suggestions load once per user while this content is
        // composed.
        LaunchedEffect(currentUser.value.id) {
            viewModel.loadNextFollowingUsersOrFallback(currentUser.value.id)
        }
        // Selection and search text live in this content's composition rather than in the view
        // model.
        val selectedUsers = remember { mutableStateOf(emptyList<String>()) }
        val searchText = remember { mutableStateOf("") }
        // Share link with optional referral and gift query parameters
        val link = buildString {
            append(reelItem?.id.toShareLinkId())
            val params = buildList<Pair<String, String>> {
                reelItem?.referral?.takeIf { it.isNotBlank() }?.let { add("referral" to it) }
                giftId.value?.takeIf { it.isNotBlank() }?.let { add("gift" to it) }
            }
            // Worked example: with referral "r" and gift "g" the link becomes the share id
            // followed by "?referral=r&gift=g"; with both blank or null, no "?" is added.
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&") { (key, value) -> "$key=$value" })
            }
        }
        // Each search edit updates the local query and calls loadNextUsers with it and true.
        // Sending shares the reel to the first selected user only, then closes the sheet.
        ShareSheet(
            text = link,
            selectedUsers = selectedUsers.value,
            searchQuery = searchText.value,
            onSearchChange = {
                searchText.value = it
                viewModel.loadNextUsers(it, true)
            },
            content = ShareRecipientGrid(
                userFollowingsForTag,
                viewModel,
                currentUser,
                searchText,
                users,
                usersLoading,
                followingsLoading,
                usersError,
                followingsError,
                selectedUsers
            ),
            onSendClick = { message ->
                viewModel.shareToUser(
                    message = message,
                    videoId = reelItem?.id,
                    cover = reelItem?.cover,
                    receiverId = selectedUsers.value[0]
                )
                viewModel.hideShareModal()
            }
        )
    }

    CustomModal(
        visible = moreModalPair.value,
        sheetState = moreSheet,
        onDismiss = { viewModel.hideMoreModal() }
    ) {
        // The MoreEnum argument is ignored, and reportType decides which of the four report slots
        // receives reportId. For example, COMMENT puts the id in the third slot and leaves the
        // others null.
        MoreSheet(
            { _: MoreEnum, message: String ->
                val id = reportId.value
                when (reportType.value) {
                    ReportEnum.VIDEO -> viewModel.report(id, null, null, null, message)
                    ReportEnum.COMMENT -> viewModel.report(null, null, id, null, message)
                    ReportEnum.USER -> viewModel.report(null, id, null, null, message)
                    ReportEnum.SHOP -> viewModel.report(null, null, null, id, message)
                }
                viewModel.hideMoreModal()
            },
            { viewModel.hideMoreModal() }
        )
    }
}

/**
 * Maps one option tap to navigation or a view model call. It keeps no state of its own and reads
 * the current user and captured reel at the moment of the tap.
 */
private fun reelOptionsClick(
    navController: NavController,
    viewModel: ReelTabViewModel,
    reelItem: VideoItemResponse?,
    currentUser: State<UserInfo>,
    reel: VideoItemResponse,
    option: ReelOptionsEnum
) {
    when (option) {
        // The own-profile route is used when the reel's author is the current user; otherwise the
        // other-profile route is built from the author id and an empty second argument.
        ReelOptionsEnum.PROFILE -> {
            if (reel.userID == currentUser.value.id) {
                navController.navigate(NavScreens.Profile.route)
            } else {
                navController.navigate(
                    NavScreens.OtherProfileScreen.paramsWithArgs(
                        reel.userID,
                        ""
                    )
                )
            }
        }

        // Follow and like send the negation of the reel's current flag, so each tap asks for the
        // opposite state.
        ReelOptionsEnum.FOLLOW -> {
            viewModel.followUser(reel.id, !reel.isFollow)
        }

        ReelOptionsEnum.LIKE -> {
            viewModel.likeVideo(reel.id, !reel.isLike)
        }

        ReelOptionsEnum.COMMENT -> {
            viewModel.loadNextCommentPage(reel.id)
        }

        ReelOptionsEnum.SAVE -> {
        }

        // SHARE checks the captured current reel, not the tapped one, and opens the sheet only
        // when that reel has a non-empty id.
        ReelOptionsEnum.SHARE -> {
            if (reelItem?.id?.isNotEmpty() == true) {
                viewModel.showShareModal()
            }
        }

        // MORE opens the report sheet typed as a video report for the tapped reel, which sets the
        // reportType and reportId the sheet reads when it submits.
        ReelOptionsEnum.MORE -> {
            viewModel.showMoreModal(ReportEnum.VIDEO, reel.id)
        }

        ReelOptionsEnum.RE_POSET -> {
        }
    }
}
