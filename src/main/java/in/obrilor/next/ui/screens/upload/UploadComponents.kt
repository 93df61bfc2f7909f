/*
 * Compose building blocks for an upload form: a video picker that turns into a looping preview
 * player, a product summary row, a hashtag entry row with removable chips, and a repost switch.
 * Almost all state lives with the caller, who passes values in and gets changes back through
 * callbacks. The exceptions are the player's playing and controls-visible flags and the hashtag
 * field's draft text, which are remembered inside their composables. VideoPickerArea shows
 * VideoPlayer once a uri is set, and VideoPlayer draws CustomControllerOverlay over an
 * ExoPlayer-backed PlayerView.
 */
package `in`.obrilor.next.ui.screens.upload

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Forward5
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay5
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.dashedBorder
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import kotlinx.coroutines.delay

/**
 * Plays videoUri paused and looping, with its own tap-to-show controls that hide after three
 * seconds of playback. One ExoPlayer is created on first composition and reused for later uris. It
 * is released only when this composable leaves the composition.
 */
@Composable
fun VideoPlayer(videoUri: Uri, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember has no key, so a new videoUri reuses this player and the LaunchedEffect below swaps
    // its media.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    val isPlaying = remember { mutableStateOf(false) }
    val showControls = remember { mutableStateOf(true) }
    // Runs on first composition and again whenever videoUri changes. The order matters: stop and
    // clear the old item, load the new one, then prepare, so one player never holds two items at
    // once.
    LaunchedEffect(videoUri) {
        // Reset first so the overlay shows the play icon for the newly loaded video.
        isPlaying.value = false
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUri))
        exoPlayer.prepare()
        // Prepared but not started, so nothing plays until the user taps play. REPEAT_MODE_ONE
        // loops the single item.
        exoPlayer.playWhenReady = false
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
    }
    // Restarts whenever either flag changes, which cancels any pending delay. For example, if the
    // controls are shown while playing, they hide 3000 ms later. Tapping during that wait changes
    // showControls and starts the count again, and pausing stops the auto-hide altogether.
    LaunchedEffect(showControls.value, isPlaying.value) {
        if (showControls.value && isPlaying.value) {
            delay(3000)
            showControls.value = false
        }
    }
    // Keyed on Unit, so a uri change does not release the player; only leaving the composition
    // does.
    DisposableEffect(Unit) { onDispose { exoPlayer.release() } }
    // A tap anywhere on the video toggles the overlay, including a tap that hides it early.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable { showControls.value = !showControls.value }
    ) {
        // The factory runs once; update re-assigns the same player on recomposition.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    player = exoPlayer
                    // The built-in controller is off because CustomControllerOverlay supplies the
                    // controls.
                    useController = false
                    // ZOOM fills the box and crops the video rather than letterboxing it.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    setBackgroundColor(android.graphics.Color.BLACK)
                }
            },
            update = { it.player = exoPlayer },
            modifier = Modifier.fillMaxSize()
        )
        // The overlay is removed from composition entirely when hidden, not just made transparent.
        if (showControls.value) {
            // The play/pause callback reads exoPlayer.isPlaying after toggling, so the isPlaying
            // state mirrors the player. The 5000 ms skips read the live position each time, and
            // the backward skip clamps at zero: at 3000 ms it seeks to 0 instead of -2000.
            CustomControllerOverlay(
                isPlaying = isPlaying.value,
                onPlayPauseClick = {
                    if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                    isPlaying.value = exoPlayer.isPlaying
                },
                onForwardClick = { exoPlayer.seekTo(exoPlayer.currentPosition + 5000) },
                onBackwardClick = {
                    exoPlayer.seekTo((exoPlayer.currentPosition - 5000).coerceAtLeast(0))
                }
            )
        }
    }
}

/**
 * A stateless overlay: it draws a dimming scrim with back, play/pause and forward buttons and
 * forwards clicks to the caller. The play/pause icon comes only from the isPlaying argument, not
 * from the player.
 */
@Composable
private fun CustomControllerOverlay(
    isPlaying: Boolean,
    onPlayPauseClick: () -> Unit,
    onForwardClick: () -> Unit,
    onBackwardClick: () -> Unit
) {
    // The 20% black scrim keeps the white icons readable over bright frames.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.2f)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            IconButton(onClick = onBackwardClick) {
                Icon(Icons.Default.Replay5, "Backward", tint = Color.White, modifier = Modifier.size(32.dp))
            }
            // A circular Surface with clickable instead of an IconButton. The 64 dp size minus 16
            // dp padding on each side leaves a 32 dp glyph, matching the side icons.
            Surface(
                shape = CircleShape,
                color = Color.Black.copy(alpha = 0.6f),
                modifier = Modifier
                    .size(64.dp)
                    .clickable(onClick = onPlayPauseClick)
            ) {
                Icon(
                    imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = "Play/Pause",
                    tint = Color.White,
                    modifier = Modifier.padding(16.dp)
                )
            }
            IconButton(onClick = onForwardClick) {
                Icon(Icons.Default.Forward5, "Forward", tint = Color.White, modifier = Modifier.size(32.dp))
            }
        }
    }
}

/**
 * Shows the chosen product's name, commission and first image. When response is null it shows a
 * prompt text and a zero commission and hides the close icon, which is how the caller's "nothing
 * selected" state appears.
 */
@Composable
fun ProductDisplay(
    response: SingleProductResponse? = null,
    onCancelClick: () -> Unit,
    onProductClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // One value used both as the corner radius and as the spacer width between items.
    val padding = 4f
    // The text column takes all leftover width through weight(1f). End arrangement pushes the
    // image and the close icon to the row's end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(padding.dp))
            .background(colors.text.copy(alpha = 0.5f))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // Kept to one line and cut with an ellipsis so long names cannot grow the row.
            Text(
                text = response?.name ?: "انتخاب محصول",
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyle(
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    fontSize = 12.sp,
                    color = colors.background,
                    textDirection = TextDirection.Rtl
                )
            )
            // The commission comes from the first sku only, with "0" when there is no response, no
            // skus or a null amount. For an amount of 5, the text is the label, then "5", then a
            // zero-width non-joiner, then the Arabic percent sign.
            Text(
                text = stringResource(R.string.sell_commission) + (response?.skus?.firstOrNull()
                    ?.amountCommission
                    ?: "0") + "\u200c\u066a",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    fontSize = 10.sp,
                    color = colors.background,
                    textDirection = TextDirection.Rtl
                )
            )
        }
        Spacer(Modifier.width(padding.dp))
        // The image url is the first image of the first sku, and any missing link yields null
        // data. The loading drawable shows while fetching and box_search shows on failure. Only
        // this image calls onProductClick, not the whole row.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(response?.skus?.firstOrNull()?.images?.firstOrNull()?.url)
                .crossfade(false)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(46.dp)
                .clip(RoundedCornerShape(2.dp))
                .clickable { onProductClick() },
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.box_search),
            contentScale = ContentScale.FillBounds
        )
        // The close control exists only once a product is loaded, so onCancelClick cannot fire in
        // the empty state.
        if (response != null) {
            Spacer(Modifier.width(padding.dp))
            Icon(
                painter = painterResource(R.drawable.ic_rouded_close),
                contentDescription = "Close",
                tint = colors.stroke,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onCancelClick() }
            )
        }
    }
}

/**
 * Edits one draft hashtag locally and hands it to onAdd, while the committed list comes from the
 * caller as hashtags. The draft is committed in three ways: the add icon, typing a trailing space,
 * or the keyboard Done action. Each passes the draft unchanged, even when empty, then clears it,
 * so the caller decides what to keep.
 */
@Composable
fun HashtagInputField(
    modifier: Modifier = Modifier,
    hashtags: List<String>,
    onAdd: (String) -> Unit,
    onRemove: (String) -> Unit
) {
    val colors = LocalAppColors.current
    var textState by remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.hashtag),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontFamily = vazirmatn,
                fontSize = 14.sp,
                color = colors.text,
                textDirection = TextDirection.Rtl
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border((0.5).dp, colors.stroke, RoundedCornerShape(6.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The add icon commits first and clears after, so onAdd receives the text as typed.
            Icon(
                painter = painterResource(R.drawable.ic_add_tag), contentDescription = null,
                tint = colors.gray,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onAdd(textState); textState = "" }
            )
            Spacer(Modifier.width(8.dp))
            // Takes the width left after the add icon. reverseScrolling starts the scroll at the
            // end, where the field sits when the content overflows.
            Row(
                modifier = Modifier
                    .weight(1f)  // فقط جای باقی مانده را می‌گیرد
                    .horizontalScroll(
                        state = scrollState, reverseScrolling = true
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // widthIn keeps the field at least 80 dp wide so it stays tappable when many chips
                // share the row.
                BasicTextField(
                    value = textState, onValueChange = {
                        if (it.endsWith(" ")) {
                            onAdd(textState)
                            textState = ""
                        } else textState = it
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp)
                        .widthIn(80.dp),
                    textStyle = TextStyle(
                        fontFamily = vazirmatn,
                        fontSize = 14.sp,
                        color = colors.text,
                        textAlign = TextAlign.Right,
                        textDirection = TextDirection.Rtl
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onAdd(textState); textState = "" }),
                    decorationBox = { inner ->
                        Box(
                            Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // The hint is drawn only while the draft is empty. inner() comes after
                            // it, so the cursor and text sit on top.
                            if (textState.isEmpty()) Text(
                                stringResource(R.string.hashtag_bag),
                                style = TextStyle(
                                    fontFamily = vazirmatn,
                                    fontSize = 12.sp,
                                    color = colors.gray3,
                                    textDirection = TextDirection.Rtl
                                )
                            )
                            inner()
                        }
                    }, singleLine = true,
                    cursorBrush = SolidColor(colors.text)
                )
                // The chips sit in the same scrolling row right after the field. Each chip's
                // remove action passes its tag string back to onRemove.
                hashtags.forEach { tag -> HashtagChip(tag) { onRemove(tag) } }
            }
        }
    }
}

/**
 * A pill-shaped chip with the tag text and a close icon that calls onDelete.
 */
@Composable
private fun HashtagChip(text: String, onDelete: () -> Unit) {
    val colors = LocalAppColors.current
    Surface(
        shape = RoundedCornerShape(24.dp), color = colors.softGray
    ) {
        Row(
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text, style = TextStyle(
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    fontSize = 12.sp,
                    color = colors.text
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_rouded_close),
                contentDescription = null,
                tint = colors.gray2,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onDelete() }
            )
        }
    }
}

/**
 * Shows either an empty upload prompt or, once uri is set, the player with a remove button. Tap
 * and long-press reach the caller only while empty.
 */
@Composable
fun VideoPickerArea(
    uri: Uri?, onUploadClick: () -> Unit, onLongClick: () -> Unit, onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(400.dp)
            .dashedBorder(colors.lightGray, 2.dp, 12.dp, 8.dp, 13.dp)
            .clip(RoundedCornerShape(13.dp))
            .background(if (uri != null) colors.text else Color.Transparent)
            .then(
                if (uri == null) Modifier.combinedClickable(
                    onClick = onUploadClick, onLongClick = onLongClick
                )
                else Modifier
            ), contentAlignment = Alignment.Center
    ) {
        // The empty state: an icon and a text prompt inside the dashed frame.
        if (uri == null) Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_add_video), contentDescription = null,
                tint = colors.lightGray,
                modifier = Modifier.size(80.dp)
            )
            Text(
                stringResource(R.string.select_video),
                style = TextStyle(
                    fontFamily = vazirmatn,
                    fontSize = 14.sp,
                    color = colors.gray,
                    textDirection = TextDirection.Rtl
                )
            )
        }
        else {
            // The player fills the box. The close button is declared after it, so it draws on top
            // at the top end corner.
            Box(modifier = Modifier.fillMaxSize()) {
                VideoPlayer(videoUri = uri)
                // onClear only tells the caller; the preview disappears once the caller passes a
                // null uri back.
                IconButton(
                    onClick = onClear,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .background(colors.text.copy(alpha = 0.5f), CircleShape)
                ) { Icon(Icons.Default.Close, "Remove", tint = colors.background) }
            }
        }
    }
}

/**
 * A controlled switch row for allowing reposts. The caller owns canRepost, and nothing changes on
 * screen until the caller recomposes with the new value.
 */
@Composable
fun CanRepost(canRepost: Boolean, onCheckChange: (Boolean) -> Unit) {
    val colors = LocalAppColors.current
    // Horizontal and vertical inner padding of the row.
    val padding1 = 16f
    val padding2 = 10f
    // SpaceBetween puts the switch at one end and the text-and-icon group at the other.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colors.softGray)
            .padding(horizontal = padding1.dp, vertical = padding2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // The callback ignores the switch's argument and sends !canRepost. Because checked is
        // bound to canRepost, this is the same value the switch would have reported.
        Switch(
            checked = canRepost,
            onCheckedChange = { onCheckChange(!canRepost) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.background,
                checkedTrackColor = colors.coralRed,

                checkedBorderColor = colors.coralRed,

                // 2. توسانی (Off)
                uncheckedThumbColor = colors.text.copy(alpha = 0.3f),
                uncheckedTrackColor = Color.Transparent, // شفاف
                uncheckedBorderColor = colors.text.copy(alpha = 0.3f),
                uncheckedIconColor = Color.Transparent
            )
        )

        // متن و آیکون
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both texts align to the end, next to the repost icon.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = "امکان بازنشر توسط دیگران",
                    style = TextStyle(
                        fontSize = 12.sp, fontFamily = vazirmatn,
                        fontWeight = FontWeight(500),
                        color = colors.text
                    )
                )
                Text(
                    text = "با فعال کردن این ویژگی ویدیو شما قابل بازنشر توسط دیگران می‌شود\nکه این کار باعث میشود با هر فروش ۲٪ کمسیون بیشتر بگیرید.",

                    style = TextStyle(
                        fontSize = 8.sp, fontFamily = vazirmatn,
                        fontWeight = FontWeight(400),
                        color = colors.textGray,
                        textDirection = TextDirection.Rtl)


                )
            }
            // The repost icon sits beside the texts and is tinted with the text color.
            Icon(
                painter = painterResource(R.drawable.ic_repost),
                contentDescription = "Icon",
                tint = colors.text,
                modifier = Modifier.size(19.dp)
            )
        }

    }
}
