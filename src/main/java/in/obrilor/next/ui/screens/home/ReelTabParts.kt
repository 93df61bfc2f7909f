/*
 * Provides the pieces the reel tab wires into its effects and sheets, all working through
 * ReelTabViewModel. Page flows pass through SettledPages into CurrentReelUpdater, which makes the
 * settled reel current and loads its url into the view model's reel player, while
 * ReelNextPageLoader asks for more reels near the end of the list. ReelPlayerListener reports the
 * first frame, playing state and errors, and it shares playerError with CurrentReelUpdater, which
 * clears the flag on each switch. The Disposal classes undo a listener, observer or receiver
 * registration when their effect leaves composition. The remaining functions return composable
 * lambdas for the refresh indicator, comments sheet and share grid.
 */
package `in`.obrilor.next.ui.screens.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.Output.VideosResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomPullIndicator
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.components.ShareUserItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.ReportEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.home.ReelTabViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/** After a pull-to-refresh the feed starts again at its first reel. */
internal class RefreshToFirstReel(
    private val viewModel: ReelTabViewModel,
    private val pagerState: PagerState
) : FlowCollector<Unit> {
    /**
     * Jumps straight to page 0 without animation. Emissions carry no data; each one only triggers
     * the jump.
     */
    override suspend fun emit(value: Unit) {
        pagerState.scrollToPage(0)
    }
}

internal class MessageToast(private val context: Context) : FlowCollector<String> {
    /**
     * Shows each emitted string as a short toast using the given context.
     */
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}

/** Pages the pager has settled on (no scroll in progress). */
internal fun SettledPages(pageFlow: Flow<Pair<Int, Boolean>>): Flow<Pair<Int, Boolean>> =
    pageFlow.filter { !it.second }

/** The settled reel becomes the current one and goes to the player. */
internal class CurrentReelUpdater(
    private val viewModel: ReelTabViewModel,
    private val videoResponse: State<VideosResponse?>,
    private val playerError: MutableState<Boolean>
) : FlowCollector<Pair<Int, Boolean>> {
    override suspend fun emit(value: Pair<Int, Boolean>) {
        // A missing response or an index past the end of the list stops here silently; getOrNull
        // avoids an out-of-range crash.
        val reel = videoResponse.value?.videosRo?.getOrNull(value.first) ?: return
        // Settling again on the reel that is already current does nothing, so neither the error
        // flag nor the player's media is reset.
        if (reel.id == viewModel.currentItemId.value) return
        // Clears the error flag before switching, so the previous reel's retry button does not
        // carry over.
        playerError.value = false
        viewModel.currentItemId(reel.id)
        // A reel with an empty url still becomes current, but no media is given to the player.
        if (reel.url.isNotEmpty()) viewModel.reelPlayer.setAdMediaItemToPlayer(reel.url)
    }
}

/** Loads the next page when the pager gets near the end of the list. */
internal class ReelNextPageLoader(
    private val reelList: List<VideoItemResponse>,
    private val viewModel: ReelTabViewModel,
    private val tab: Int
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Fires for the last three indices. With 10 reels, pages 7, 8 and 9 each call
        // loadNextPage(tab), and every such emission calls it again.
        if (value >= reelList.size - 3) viewModel.loadNextPage(tab)
    }
}

internal class LifecycleObserverDisposal(
    private val viewModel: ReelTabViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Removes the observer this object was built with once the effect leaves composition.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/** Volume keys: the feed is unmuted when the volume goes up from zero, muted when it reaches zero. */
internal class VolumeChangeReceiver(
    private val audioManager: AudioManager,
    private val viewModel: ReelTabViewModel
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Reads the music stream volume on every broadcast and ignores the intent's contents; a
        // volume of zero counts as silent.
        val silent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        // Toggles only when the mute state disagrees with the volume, so repeated broadcasts with
        // the same volume change nothing. If muted at volume 5, the feed unmutes; if unmuted at
        // volume 0, it mutes.
        if (silent != viewModel.isMuted.value) viewModel.toggleMute()
    }
}

internal class VolumeReceiverDisposal(
    private val context: Context,
    private val receiver: BroadcastReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // Must be paired with a registration on the same context, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver)
    }
}

/** Player events: first frame, playing state, end of a reel (loops, and [onFinish]), errors. */
internal class ReelPlayerListener(
    private val viewModel: ReelTabViewModel,
    private val exoPlayer: ExoPlayer,
    private val onFinish: () -> Unit,
    private val playerError: MutableState<Boolean>
) : Player.Listener {
    override fun onRenderedFirstFrame() {
        // Sets the first-frame state to true; this listener never sets it back to false.
        viewModel.firstFrameState(true)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.updatePlayingState(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // When a reel plays to its end, onFinish runs first and then playback restarts from 0. The
        // reel therefore loops, and onFinish fires once per completed play.
        if (playbackState == Player.STATE_ENDED) {
            onFinish()
            exoPlayer.seekTo(0)
            exoPlayer.play()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only raises the flag; CurrentReelUpdater lowers it when a different reel becomes
        // current.
        playerError.value = true
    }
}

internal class ReelPlayerDisposal(
    private val exoPlayer: ExoPlayer,
    private val listener: Player.Listener,
    private val playerView: PlayerView
) : DisposableEffectResult {
    override fun dispose() {
        // Detaches the listener and unbinds the player from the view; the ExoPlayer itself is not
        // released here.
        exoPlayer.removeListener(listener)
        playerView.player = null
    }
}

/**
 * The returned lambda takes BoxScope as its receiver, so the indicator can align itself to the top
 * centre of the pull-to-refresh box.
 */
internal fun ReelRefreshIndicator(
    pullRefreshState: PullToRefreshState,
    isRefreshing: State<Boolean>
): @Composable BoxScope.() -> Unit = {
    CustomPullIndicator(
        isRefreshing = isRefreshing.value,
        state = pullRefreshState,
        modifier = Modifier.align(Alignment.TopCenter)
    )
}

/** Comments sheet of the current reel: comments with their replies, likes, and the input. */
internal fun ReelCommentsSheet(
    colors: AppColors,
    viewModel: ReelTabViewModel,
    reelItem: VideoItemResponse?,
    commentSheet: SheetState,
    replyingUser: State<CommentItemResponse?>,
    comments: State<List<KeyedItem<CommentItemResponse>>>,
    commentsLoading: State<Boolean>,
    commentsError: State<String?>,
    navController: NavController,
    expandedReplies: State<Set<String>>,
    currentUser: State<UserInfo>,
    commentText: State<String>
): @Composable () -> Unit = { Column {
    val style = TextStyle(color = colors.text, fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    // A comment by the current user opens their own profile route. Any other comment opens
    // OtherProfileScreen with the commenter's id and an empty second argument.
    val openProfile = { comment: CommentItemResponse ->
        if (comment.userID == currentUser.value.id) navController.navigate(NavScreens.Profile.route)
        else navController.navigate(NavScreens.OtherProfileScreen.paramsWithArgs(comment.userID, ""))
    }
    // The header count comes from the reel's commentsCount, and shows 0 when there is no reel.
    Text(
        text = "نظرات (${reelItem?.commentsCount ?: 0})",
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        style = style.copy(fontSize = 14.sp, fontWeight = FontWeight(700))
    )
    // Comments load page by page as the list nears its end, and loading more does nothing without
    // a reel id. The list scrolls within at most 420dp of height.
    PaginatedLazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 420.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        items = comments.value,
        isLoading = commentsLoading.value,
        error = commentsError.value,
        onLoadMore = { reelItem?.id?.let { viewModel.loadNextCommentPage(it) } },
        onRetry = { viewModel.loadCommentsRetry() },
        key = { it.key }
    ) { item, _ ->
        val comment = item.data
        Column {
            ReelComment(colors, comment, viewModel, openProfile)
            // The toggle appears only for comments that have replies, and its text depends on
            // whether the comment id is in expandedReplies.
            if (comment.replyCount > 0) Text(
                text = if (comment.id in expandedReplies.value) "پنهان کردن پاسخ‌ها" else "مشاهده ${comment.replyCount} پاسخ",
                modifier = Modifier
                    .padding(start = 48.dp, bottom = 4.dp)
                    .clickable { viewModel.toggleReplies(comment.id) },
                style = style.copy(color = colors.textGray)
            )
            // Expanded replies come straight from comment.children, indented by 40dp, and are
            // shown all at once rather than paged.
            if (comment.id in expandedReplies.value) comment.children.forEach { reply ->
                Box(modifier = Modifier.padding(start = 40.dp)) { ReelComment(colors, reply, viewModel, openProfile) }
            }
        }
    }
    // This banner shows while a reply target is set; the ✕ clears it through replyTo(null).
    replyingUser.value?.let { replying ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = "پاسخ به ${replying.userInfo?.username.orEmpty()}", style = style.copy(color = colors.textGray))
            Text(text = "✕", modifier = Modifier.clickable { viewModel.replyTo(null) }, style = style)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) lets the field take the row's remaining width beside the send icon.
        Box(modifier = Modifier.weight(1f)) {
            CustomTextField(
                label = "",
                value = commentText.value,
                placeholder = "نظر خود را بنویسید",
                singleLine = false,
                onValueChange = { viewModel.updateCommentInput(it) })
        }
        Icon(
            painter = painterResource(R.drawable.ic_share_2),
            contentDescription = "send",
            tint = colors.text,
            modifier = Modifier
                .size(28.dp)
                .clickable {
                    val replying = replyingUser.value
                    // Replies always attach to a top-level thread. Replying to a reply uses its
                    // parent id, while replying to a top-level comment, whose parent is empty,
                    // uses its own id.
                    if (replying != null) viewModel.addReply(replying.parent.ifEmpty { replying.id }, reelItem?.id)
                    else viewModel.addComment(reelItem?.id)
                }
        )
    }
} }

@Composable
private fun ReelComment(
    colors: AppColors,
    comment: CommentItemResponse,
    viewModel: ReelTabViewModel,
    openProfile: (CommentItemResponse) -> Unit
) {
    val style = TextStyle(color = colors.text, fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        AsyncImage(
            model = comment.userInfo?.profile,
            contentDescription = "profile",
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable { openProfile(comment) },
            error = painterResource(R.drawable.ic_user),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(text = comment.userInfo?.username.orEmpty(), style = style.copy(fontWeight = FontWeight(700)))
            Text(text = comment.comment, style = style)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Reply makes this comment the reply target; report opens the more modal as a
                // COMMENT with this comment's id.
                Text(text = "پاسخ", modifier = Modifier.clickable { viewModel.replyTo(comment) }, style = style.copy(color = colors.textGray))
                Text(
                    text = "گزارش",
                    modifier = Modifier.clickable { viewModel.showMoreModal(ReportEnum.COMMENT, comment.id) },
                    style = style.copy(color = colors.textGray)
                )
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Sends the opposite of the current like state. The icon, tint and count change only
            // when the comment data does.
            Icon(
                painter = painterResource(if (comment.isLike) R.drawable.ic_heart_filled else R.drawable.ic_like),
                contentDescription = "like",
                tint = if (comment.isLike) colors.red else colors.text,
                modifier = Modifier
                    .size(18.dp)
                    .clickable { viewModel.likeComment(comment.id, !comment.isLike) }
            )
            // A null like count shows as 0.
            Text(text = (comment.commentLikeCount ?: 0).toString(), style = style.copy(fontSize = 10.sp))
        }
    }
}

/** Users to share the reel with: followings while there are any and no search, else the user search. */
internal fun ShareRecipientGrid(
    followingUsers: State<List<KeyedItem<UserInfo>>>,
    viewModel: ReelTabViewModel,
    user: State<UserInfo>,
    search: MutableState<String>,
    users: State<List<KeyedItem<UserInfo>>>,
    usersLoading: State<Boolean>,
    followingsLoading: State<Boolean>,
    usersError: State<String?>,
    followingsError: State<String?>,
    selectedUsers: MutableState<List<String>>,
): @Composable ColumnScope.() -> Unit = {
    val showFollowings = followingUsers.value.isNotEmpty() && search.value.isEmpty()
    PaginatedLazyVerticalGrid(
        modifier = Modifier,
        items = if (showFollowings) followingUsers.value else users.value,
        isLoading = if (showFollowings) followingsLoading.value else usersLoading.value,
        error = if (showFollowings) followingsError.value else usersError.value,
        onRetry = { if (showFollowings) viewModel.loadFollowingsRetry() else viewModel.loadUsersRetry() },
        onLoadMore = {
            if (showFollowings) viewModel.loadNextFollowingUsersOrFallback(user.value.id)
            else viewModel.loadNextUsers(search.value)
        },
        key = { it.key },
        columns = 3,
        itemContent = { item ->
            val selected = item.data.id in selectedUsers.value
            ShareUserItem(
                user = item.data,
                isSelected = selected,
                onClick = remember(selected, item) { { selectedUsers.value = if (selected) emptyList() else listOf(item.data.id) } }
            )
        }
    )
}
