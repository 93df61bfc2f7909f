/*
 * Builds the pieces of a chat thread screen. These are a header bar, message rows, voice bubbles
 * with a tappable waveform, a full-screen media pager, a retry/cancel menu for failed uploads, a
 * scroll-to-bottom button and a bar for the voice message now playing. Several functions return
 * composable lambdas that capture State holders, so the screen can pass them as list or animation
 * slots and they read the latest values when recomposed. Voice playback state comes from the
 * shared VoiceMessagePlayer flows, so every bubble and the now-playing bar show the same player.
 * While a message's upload is pending, its local pending data takes precedence over the server
 * message data.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.example.netwokmodule.model.MessageType
import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.R
import `in`.obrilor.next.player.VoiceMessagePlayer
import `in`.obrilor.next.ui.components.SwipeRevealState
import `in`.obrilor.next.ui.model.computeMessageLayoutInfo
import `in`.obrilor.next.ui.model.dataClasses.ChatMediaItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.MessageThreadViewModel
import `in`.obrilor.next.viewmodel.PendingMediaUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Defaults to null, so any reader outside a provider gets null and must handle it.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
val localMediaSharedTransitionScope = compositionLocalOf<SharedTransitionScope?> { null }
/**
 * Also defaults to null when no provider is present.
 */
val localMediaAnimatedVisibilityScope = compositionLocalOf<AnimatedVisibilityScope?> { null }

/**
 * Shared text style for the screen, with right-to-left direction forced. For example, textStyle(c,
 * 14, 600) gives 14sp text at weight 600 in the vazirmatn family.
 */
private fun textStyle(color: Color, size: Int = 14, weight: Int = 400) = TextStyle(
    color = color, fontSize = size.sp, fontWeight = FontWeight(weight),
    fontFamily = vazirmatn, textDirection = TextDirection.Rtl
)

/** Header of the thread: back, the other user's avatar and name (opens the profile). */
@Composable
fun TopBar(userInfo: UserInfo?, onBackClick: () -> Unit, onProfileClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colors.background.copy(alpha = 0.9f))
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        IconButton(onClick = onBackClick) {
            Icon(painterResource(R.drawable.ic_back), contentDescription = "back", tint = colors.text)
        }
        // A null user shows an empty name. Weight 1f gives the name all the width left over, which
        // pushes the avatar to the far end of the row. The name and the avatar both open the
        // profile.
        Text(
            text = userInfo?.username.orEmpty(),
            modifier = Modifier.weight(1f).clickable(onClick = onProfileClick),
            style = textStyle(colors.text, 14, 600)
        )
        // The placeholder shows while the image loads, and the user icon shows if loading fails.
        AsyncImage(
            model = userInfo?.profile,
            contentDescription = "profile",
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .clickable(onClick = onProfileClick),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.ic_user),
            contentScale = ContentScale.Crop
        )
    }
}

/** Full-screen pager over the chat's images and videos, starting at [initialKey]. */
@Composable
fun ChatMediaFullScreenViewer(mediaItems: List<ChatMediaItem>, initialKey: String, onDismiss: () -> Unit) {
    // indexOfFirst returns -1 when no item has the key, and the coercion turns that into page 0.
    // For example, a missing key opens the first page, and a key held by the third item opens page
    // 2.
    val start = mediaItems.indexOfFirst { it.key == initialKey }.coerceAtLeast(0)
    // The page count is supplied as a lambda, so the pager follows changes in the list's size.
    val pagerState = rememberPagerState(initialPage = start) { mediaItems.size }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = mediaItems[page].url,
                contentDescription = "media",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // The close button is declared after the pager, so it is drawn on top of the pages.
        IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
            Icon(Icons.Default.Close, contentDescription = "close", tint = Color.White)
        }
    }
}

/** Retry / cancel menu of a failed upload. */
@Composable
fun UploadFailedDropdownMenu(expanded: Boolean, onDismiss: () -> Unit, onRetry: () -> Unit, onCancel: () -> Unit) {
    val colors = LocalAppColors.current
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        // The menu is dismissed before the action runs, so it closes whichever action the user
        // picks.
        DropdownMenuItem(
            text = { Text("Retry", color = colors.text, fontFamily = vazirmatn) },
            onClick = { onDismiss(); onRetry() }
        )
        // The cancel label comes from CancelUploadMenuText, built with the current theme colors.
        DropdownMenuItem(
            text = { CancelUploadMenuText(colors).invoke() },
            onClick = { onDismiss(); onCancel() }
        )
    }
}

/** Bars of a voice message; a tap seeks to that fraction. */
@Composable
fun WaveformSeekBar(
    waveform: List<Int>,
    progress: Float,
    playedColor: Color,
    baseColor: Color,
    enabled: Boolean,
    onSeek: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty waveform is replaced by 30 bars of height 4, so the bubble still shows a flat row
    // of bars.
    val bars = waveform.ifEmpty { List(30) { 4 } }
    // Max is at least 1, which keeps the height division from dividing by zero. For example, if
    // every bar is 0, max becomes 1 and each bar falls back to the 2dp minimum height.
    val max = (bars.maxOrNull() ?: 1).coerceAtLeast(1)
    Canvas(
        modifier = modifier.pointerInput(enabled) {
            // The seek fraction is the tap's x divided by the width, clamped to 0..1. For example,
            // a tap at 150px on a 300px bar seeks to 0.5.
            if (enabled) detectTapGestures { onSeek((it.x / size.width).coerceIn(0f, 1f)) }
        }
    ) {
        // Each bar gets an equal slot and fills 60% of it, leaving the rest as a gap. For example,
        // 300px with 30 bars gives a 10px step and 6px bars.
        val step = size.width / bars.size
        val barWidth = step * 0.6f
        bars.forEachIndexed { i, v ->
            val h = (size.height * v / max).coerceAtLeast(2.dp.toPx())
            drawRoundRect(
                color = if ((i + 0.5f) / bars.size <= progress) playedColor else baseColor,
                topLeft = Offset(i * step, (size.height - h) / 2),
                size = Size(barWidth, h),
                cornerRadius = CornerRadius(barWidth / 2)
            )
        }
    }
}

/** A voice message: play control (or upload progress), waveform and time. */
@Composable
fun AudioMessageBubble(item: KeyedItem<MessageResponse>, isMe: Boolean, pending: PendingMediaUi?, viewModel: MessageThreadViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val message = item.data
    // When the message has no id yet, the item key is used, so the player can still match this
    // bubble.
    val messageId = message.id ?: item.key
    // isPlaying stays a State and is passed down. The other player values are read here with
    // .value.
    val isPlaying = VoiceMessagePlayer.isPlaying.collectAsState()
    // The bubble is active only while the shared player's current id equals this message's id.
    val isActive = VoiceMessagePlayer.playingId.collectAsState().value == messageId
    val position = VoiceMessagePlayer.positionMs.collectAsState().value
    // A pending upload's duration is preferred over the server message's duration.
    val duration = pending?.durationMs ?: message.durationMs
    // Progress is only computed while active and with a positive duration, which avoids dividing
    // by zero. For example, 15000 of 60000 ms gives 0.25.
    val progress = if (isActive && duration > 0) position.toFloat() / duration else 0f
    // While active, the elapsed position is shown. Otherwise the total duration is shown.
    val shown = if (isActive) position else duration
    val iconTint = if (isMe) colors.background else colors.text
    // Remembered per bubble, so each message keeps its own menu open or closed.
    val showFailedMenu = remember { mutableStateOf(false) }
    // The source is the local uri during an upload, otherwise the message url. The time is
    // formatted as m:ss; for example, 75000 ms gives 1 minute and 75 % 60 = 15 seconds, shown as
    // "1:15". The played color is the icon tint, and the unplayed color is the same tint at 35%
    // alpha.
    AudioMessageBubbleContent(
        pending?.uploadProgress,
        iconTint,
        { viewModel.cancelUpload(item.key) },
        pending?.localUri ?: message.message,
        context,
        messageId,
        isActive,
        isPlaying,
        pending?.waveform ?: message.waveform,
        progress,
        iconTint,
        iconTint.copy(alpha = 0.35f),
        "%d:%02d".format(shown / 60000, shown / 1000 % 60),
        pending?.uploadFailed == true,
        colors,
        { viewModel.retryUpload(item.key) },
        showFailedMenu
    ).invoke()
}

/** Profile header at the top of the thread. */
internal fun MessageThreadProfileHeader(
    openProfile: () -> Unit,
    userInfo: State<UserInfo?>
): @Composable () -> Unit = {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = openProfile)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // userInfo is read inside the lambda, so the header recomposes when the user info arrives
        // or changes.
        AsyncImage(
            model = userInfo.value?.profile,
            contentDescription = "profile",
            modifier = Modifier.size(72.dp).clip(CircleShape),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.ic_user),
            contentScale = ContentScale.Crop
        )
        Text(userInfo.value?.username.orEmpty(), style = textStyle(colors.text, 14, 600))
    }
}

/** One message of the thread, laid out by its group (bubble position, avatar, day separator). */
internal fun ThreadMessageRow(
    sortedMessages: List<KeyedItem<MessageResponse>>,
    viewModel: MessageThreadViewModel,
    myInfo: State<UserInfo?>,
    swipeReveal: SwipeRevealState,
    openProfile: () -> Unit,
    pendingMedia: State<Map<String, PendingMediaUi>>,
    userInfo: State<UserInfo?>,
    selectedMediaKey: MutableState<String?>,
    navController: NavController
): @Composable (KeyedItem<MessageResponse>, Int) -> Unit = { item, index ->
    val colors = LocalAppColors.current
    val message = item.data
    val isMe = message.senderID == myInfo.value?.id
    val layout = computeMessageLayoutInfo(
        current = message,
        newerNeighbour = sortedMessages.getOrNull(index - 1)?.data,
        olderNeighbour = sortedMessages.getOrNull(index + 1)?.data,
        isMe = isMe,
        isOldestMessage = index == sortedMessages.lastIndex
    )
    val pending = pendingMedia.value[item.key]
    Column(modifier = Modifier.fillMaxWidth().padding(top = layout.extraTopPadding)) {
        // The layout above treats index - 1 as the newer neighbour and index + 1 as the older one,
        // so sortedMessages must be ordered newest first. getOrNull yields null past either end.
        // The date separator text comes from the view model's utils, using createdAt.
        if (layout.showDateSeparator) Text(
            text = viewModel.utils.convertToJalaliDateString(message.createdAt),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp),
            style = textStyle(colors.textGray, 11)
        )
        // Outgoing messages align to the end of the row and incoming ones to the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isMe) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Incoming rows always lay out the avatar but make it fully transparent when the
            // layout hides it. This keeps consecutive bubbles at the same inset.
            if (!isMe) AsyncImage(
                model = userInfo.value?.profile,
                contentDescription = "profile",
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .clickable(onClick = openProfile),
                alpha = if (layout.showAvatar) 1f else 0f,
                error = painterResource(R.drawable.ic_user),
                contentScale = ContentScale.Crop
            )
            // Bubbles are capped at 260dp wide. Outgoing bubbles use blue and incoming ones use
            // the stroke color.
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .widthIn(max = 260.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isMe) colors.blue else colors.stroke)
            ) {
                // A pending upload's type overrides the message type, so a local upload renders as
                // its own kind before the server responds.
                when (pending?.type ?: message.messageType) {
                    MessageType.VOICE -> AudioMessageBubble(item, isMe, pending, viewModel)
                    // The thumbnail comes from the local uri during an upload, otherwise from the
                    // cover, otherwise from the message url.
                    MessageType.IMAGE, MessageType.VIDEO -> Box {
                        // A tap sets selectedMediaKey to open the viewer, but only when no upload
                        // is pending for this item.
                        AsyncImage(
                            model = pending?.localUri ?: message.cover ?: message.message,
                            contentDescription = "media",
                            modifier = Modifier
                                .size(200.dp)
                                .clickable { if (pending == null) selectedMediaKey.value = item.key },
                            placeholder = painterResource(R.drawable.placeholder_loading),
                            error = painterResource(R.drawable.placeholder),
                            contentScale = ContentScale.Crop
                        )
                        // The error overlay is shown only for failed uploads.
                        if (pending?.uploadFailed == true) Box(Modifier.align(Alignment.Center)) {
                            // This flag is remembered inside the conditional, so it is dropped
                            // once the failure clears and starts closed again next time.
                            val showFailedMenu = remember { mutableStateOf(false) }
                            Icon(Icons.Default.Error, "Upload failed", Modifier.size(32.dp).clip(CircleShape).clickable { showFailedMenu.value = true }, tint = colors.errorRed)
                            // Retry and cancel both address the upload by the item key.
                            UploadFailedDropdownMenu(showFailedMenu.value, { showFailedMenu.value = false }, { viewModel.retryUpload(item.key) }, { viewModel.cancelUpload(item.key) })
                        }
                    }

                    else -> Text(
                        text = message.message.orEmpty(),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        style = textStyle(if (isMe) colors.background else colors.text)
                    )
                }
            }
        }
    }
}

/** Scroll-to-bottom button with the count of new incoming messages. */
internal fun ScrollToBottomButton(
    colors: AppColors,
    scope: CoroutineScope,
    listState: LazyListState,
    viewModel: MessageThreadViewModel,
    unreadCount: State<Int>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(colors.background)
            .clickable {
                // Item 0 is the newest message in this newest-first list. animateScrollToItem
                // suspends, so it runs in the given scope.
                scope.launch { listState.animateScrollToItem(0) }
                // The count resets right away rather than after the scroll animation finishes.
                viewModel.resetNewIncomingCount()
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Default.KeyboardArrowDown, contentDescription = "bottom", tint = colors.text)
        // The badge is drawn only while the count is positive.
        if (unreadCount.value > 0) Text(
            text = unreadCount.value.toString(),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clip(CircleShape)
                .background(colors.red)
                .padding(horizontal = 4.dp),
            style = textStyle(Color.White, 10)
        )
    }
}

/** Bar of the voice message now playing: jump to it, speed, stop. */
internal fun NowPlayingVoiceBar(
    playingMessageItem: KeyedItem<MessageResponse>?,
    viewModel: MessageThreadViewModel,
    audioProgress: Float,
    sortedMessages: List<KeyedItem<MessageResponse>>,
    scope: CoroutineScope,
    listState: LazyListState,
    context: android.content.Context,
    myInfo: State<UserInfo?>,
    userInfo: State<UserInfo?>,
    isAudioPlaying: State<Boolean>,
    playbackSpeed: State<Float>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val colors = LocalAppColors.current
    val message = playingMessageItem?.data
    val sender = if (message?.senderID == myInfo.value?.id) myInfo.value else userInfo.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colors.background.copy(alpha = 0.9f))
    ) {
        // The sender is my info when the playing message's sender id equals mine, and otherwise
        // the other user's info.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Playback toggles only when the message has both an id and a url. The !! is needed
            // because id belongs to a class from another module, and such properties do not
            // smart-cast.
            IconButton(onClick = {
                val url = message?.message
                if (message?.id != null && url != null) VoiceMessagePlayer.toggle(context, message.id!!, url)
            }) {
                // The play/pause icon follows the shared isAudioPlaying state.
                AudioPlayPauseIcon(true, colors.text, isAudioPlaying).invoke()
            }
            Text(
                text = sender?.username.orEmpty(),
                modifier = Modifier.weight(1f).clickable {
                    // indexOf returns -1 when the playing item is not in the current list, and
                    // then no scroll happens.
                    val index = sortedMessages.indexOf(playingMessageItem)
                    if (index >= 0) scope.launch { listState.animateScrollToItem(index) }
                },
                style = textStyle(colors.text, 12, 500)
            )
            // A tap asks the shared player to switch speed. The label reads the speed state.
            Text(
                text = "${playbackSpeed.value.toInt()}x",
                modifier = Modifier.clickable { VoiceMessagePlayer.toggleSpeed() },
                style = textStyle(colors.text, 12, 600)
            )
            // Stopping playback is what hides this bar, since the screen shows it only while a
            // playing item exists.
            IconButton(onClick = { VoiceMessagePlayer.stopAll() }) {
                Icon(Icons.Default.Close, contentDescription = "stop", tint = colors.text)
            }
        }
        // The width fraction is the clamped progress. For example, 0.4 draws a 2dp line across 40%
        // of the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth(audioProgress.coerceIn(0f, 1f))
                .padding(top = 1.dp)
                .background(colors.blue)
                .size(height = 2.dp, width = 0.dp)
        )
    }
}
