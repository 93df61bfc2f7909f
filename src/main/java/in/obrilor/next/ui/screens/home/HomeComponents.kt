/*
 * Builds the home screen's reel UI in Compose: a report sheet whose reason labels come from a
 * private extension on MoreEnum, a tooltip bubble, a looping progress ring, and the vertical reels
 * pager with its option buttons. ReelFeed keeps no state of its own besides the pager. Which reel
 * is current, whether its first frame has arrived, player errors, mute and the loaded product all
 * come in as parameters, and every user action goes out through callbacks. A single PlayerView is
 * passed in and moved into whichever page is current. MoreSheet keeps only local state for its
 * free-text reason.
 */
package `in`.obrilor.next.ui.screens.home

import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.cytevik.cytevik.utils.DataClass
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.ui.model.enums.ReelOptionsEnum
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.model.enums.MoreEnum
import `in`.obrilor.next.ui.model.enums.TooltipPosition
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * These are the labels shown in MoreSheet, and a preset reason sends its label as the report
 * message. The when covers every entry, so a new MoreEnum entry will not compile until it gets a
 * label here.
 */
private val MoreEnum.label: String
    get() = when (this) {
        // The labels are Persian text, laid out right to left by the sheet's style.
        MoreEnum.DISLIKE -> "علاقه‌ای ندارم"
        MoreEnum.SPAM -> "هرزنامه"
        MoreEnum.FALSE_INFO -> "اطلاعات نادرست"
        MoreEnum.INAPPROPRIATE -> "محتوای نامناسب"
        MoreEnum.OTHER_CASES -> "سایر موارد"
    }

/**
 * Report sheet of a video, comment, user, shop or product: a reason is picked (its label is the
 * report's message), or "other cases" asks for the message.
 */
@Composable
fun MoreSheet(onReport: (MoreEnum, String) -> Unit, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    // Switches the sheet from the reason list to the free-text form. It is held with remember, so
    // it resets only when the sheet leaves composition.
    val isOther = remember { mutableStateOf(false) }
    // Holds the text typed for OTHER_CASES, which is passed as typed, untrimmed, as the report
    // message.
    val message = remember { mutableStateOf("") }
    // Base style for the sheet; the header and the cancel row copy it with a different weight or
    // colour. TextDirection.Rtl lays the Persian labels out right to left.
    val style = TextStyle(
        color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(500),
        fontFamily = vazirmatn, textDirection = TextDirection.Rtl
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        Text(text = "گزارش", style = style.copy(fontWeight = FontWeight(700)))
        // The sheet has two modes: the free-text form for OTHER_CASES, or one clickable row per
        // MoreEnum entry.
        if (isOther.value) {
            CustomTextField(
                label = MoreEnum.OTHER_CASES.label,
                value = message.value,
                placeholder = stringResource(R.string.description),
                singleLine = false,
                onValueChange = { message.value = it })
            // Submit stays disabled until the message has at least one non-whitespace character,
            // so a blank report cannot be sent.
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = "ثبت",
                enabled = message.value.isNotBlank(),
                onClick = { onReport(MoreEnum.OTHER_CASES, message.value) })
        } else {
            // Rows follow the enum's declaration order, so reordering MoreEnum reorders the sheet.
            MoreEnum.entries.forEach { option ->
                Text(
                    text = option.label,
                    style = style,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // OTHER_CASES only switches mode. Every other option reports at once
                            // with its own label as the message; for example, tapping SPAM calls
                            // onReport(SPAM, SPAM.label).
                            if (option == MoreEnum.OTHER_CASES) isOther.value = true
                            else onReport(option, option.label)
                        }
                        .padding(vertical = 8.dp)
                )
            }
        }
        // Cancel is shown in both modes and only calls onDismiss; it does not clear isOther or
        // message.
        Text(
            text = stringResource(R.string.dialog_cancel),
            style = style.copy(color = colors.textGray),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onDismiss)
                .padding(vertical = 8.dp)
        )
    }
}

/** Tooltip of the floating circle, placed on the [position] side of it. */
@Composable
fun TooltipBubble(text: String, position: TooltipPosition, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // Each position keeps one corner square, with the others rounded to 8dp. The arguments are in
    // the order topStart, topEnd, bottomEnd, bottomStart, and Below and Right give the same shape.
    val shape = when (position) {
        TooltipPosition.Above -> RoundedCornerShape(8.dp, 8.dp, 8.dp, 0.dp)
        TooltipPosition.Below -> RoundedCornerShape(0.dp, 8.dp, 8.dp, 8.dp)
        TooltipPosition.Left -> RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp)
        TooltipPosition.Right -> RoundedCornerShape(0.dp, 8.dp, 8.dp, 8.dp)
    }
    // The caller's modifier comes first, so its size and placement apply outside the bubble's
    // background and padding.
    Text(
        text = text,
        modifier = modifier
            .background(colors.background.copy(alpha = 0.9f), shape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = TextStyle(
            color = colors.text, fontSize = 12.sp, fontWeight = FontWeight(500),
            fontFamily = vazirmatn, textDirection = TextDirection.Rtl
        )
    )
}

/** A ring that fills once every [durationMillis] while not [paused] (watching earns points). */
@Composable
fun ProgressRing(modifier: Modifier, strokeWidth: Dp, durationMillis: Int, paused: Boolean) {
    val colors = LocalAppColors.current
    // Progress runs from 0 to 1 and is kept across pauses, so resuming continues the ring from
    // where it stopped instead of restarting it.
    val progress = remember { Animatable(0f) }
    // Keyed on paused, so each change cancels any running animation and restarts this block. While
    // paused is true the loop does not run, and progress stays where the cancel left it.
    LaunchedEffect(paused) {
        while (!paused) {
            // Time left scales with the unfilled part. With durationMillis 10000 and progress 0.25
            // after a pause, the animation runs 7500 ms, so a full ring still takes 10000 ms of
            // unpaused time.
            val remaining = ((1f - progress.value) * durationMillis).toInt()
            progress.animateTo(1f, tween(remaining, easing = LinearEasing))
            // After each full ring, progress jumps back to 0 and the next lap uses the whole
            // durationMillis.
            progress.snapTo(0f)
        }
    }
    // Inset by half the stroke width, because the stroke is centred on the arc and would otherwise
    // be clipped at the canvas edge.
    Canvas(modifier = modifier.padding(strokeWidth / 2)) {
        // Starts at -90 degrees, the top, and sweeps in proportion to progress. Reading
        // progress.value inside the draw scope redraws the ring on each animation frame.
        drawArc(
            color = colors.red,
            startAngle = -90f,
            sweepAngle = 360f * progress.value,
            useCenter = false,
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    }
}

/**
 * The reels pager: each page shows its cover until the shared player has a first frame, the
 * options column (profile, follow, like, comment, share, more or edit), caption and the product.
 * A tap plays/pauses, a long press plays at double speed.
 */
@Composable
fun ReelFeed(
    pagerState: PagerState,
    reels: List<VideoItemResponse>,
    getProduct: (String) -> Unit,
    innerPadding: PaddingValues,
    product: SingleProductResponse?,
    isLoggedIn: Boolean,
    currentUserId: String,
    currentId: String?,
    hasFirstFrame: Boolean,
    playerView: PlayerView,
    playerError: Boolean,
    isMuted: Boolean,
    toggleMute: () -> Unit,
    onRetry: () -> Unit,
    openEditModal: () -> Unit,
    navigateToProduct: (String) -> Unit,
    onPlayPauseClicked: () -> Unit,
    navigateToProfile: (Boolean) -> Unit,
    setReelSpeed: (Float) -> Unit,
    onOptionClicked: (VideoItemResponse, ReelOptionsEnum) -> Unit
) {
    val colors = LocalAppColors.current
    // Base white style for text drawn over the video; later uses copy it with a different size or
    // weight.
    val white = TextStyle(color = Color.White, fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    // Pages are keyed by reel id, so ids must be unique within reels, because duplicate keys make
    // the pager throw. Keying also makes a page's state follow its reel when the list changes.
    VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize(), key = { reels[it].id }) { page ->
        val reel = reels[page]
        // Only the page whose reel id equals currentId hosts the player; when currentId is null,
        // no page does.
        val isCurrent = reel.id == currentId
        // isMe shows the edit menu instead of More, hides the follow badge, and passes true to
        // navigateToProfile.
        val isMe = reel.userID == currentUserId
        // Each composed page keys this effect on the pager's settled page, so the block restarts
        // whenever the settled page changes. Compose keeps the block from the launch that the key
        // started, not the one built on later recompositions.
        LaunchedEffect(pagerState.settledPage, block = ReelProductRequest(pagerState, page, reel.shopProductID, getProduct))
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .pointerInput(reel.id) {
                    // A short tap toggles playback, and a long press sets 2x speed. onPress waits
                    // until the finger lifts or the gesture is cancelled, then sets 1x, so speed
                    // drops back on every release. The detector is keyed by reel id, so it
                    // restarts when the page shows a different reel.
                    detectTapGestures(
                        onTap = { onPlayPauseClicked() },
                        onPress = { tryAwaitRelease(); setReelSpeed(1f) },
                        onLongPress = { setReelSpeed(2f) }
                    )
                }
        ) {
            // The shared PlayerView is removed from its previous parent before being returned,
            // because an Android View that already has a parent cannot be added to another one.
            if (isCurrent) AndroidView(
                factory = { playerView.also { (it.parent as? ViewGroup)?.removeView(it) } },
                modifier = Modifier.fillMaxSize()
            )
            // The cover is drawn after the player in the Box, so it sits on top of the video until
            // the first frame renders. Non-current pages always show the cover.
            if (!isCurrent || !hasFirstFrame) AsyncImage(
                model = reel.cover,
                contentDescription = "cover",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The retry button appears only on the current page, and only while playerError is
            // set.
            if (isCurrent && playerError) CustomButton(
                modifier = Modifier.align(Alignment.Center),
                text = "تلاش مجدد",
                onClick = onRetry
            )
            // The options column sits at the bottom end, lifted by the scaffold's bottom padding
            // plus 16dp.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = innerPadding.calculateBottomPadding() + 16.dp, end = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Box {
                    AsyncImage(
                        model = reel.userInfo?.profile,
                        contentDescription = "profile",
                        modifier = Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .clickable { navigateToProfile(isMe) },
                        error = painterResource(R.drawable.ic_user),
                        contentScale = ContentScale.Crop
                    )
                    // The follow badge shows only when the viewer is logged in, the reel belongs
                    // to someone else, and that user is not yet followed.
                    if (isLoggedIn && !isMe && !reel.isFollow) Icon(
                        painter = painterResource(R.drawable.ic_plus),
                        contentDescription = "follow",
                        tint = Color.White,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(colors.red)
                            .clickable { onOptionClicked(reel, ReelOptionsEnum.FOLLOW) }
                    )
                }
                // Shows a filled heart when the reel is liked. The count shown is likeCount from
                // the reel data; nothing here changes it locally.
                ReelOption(if (reel.isLike) R.drawable.ic_heart_filled else R.drawable.ic_like, reel.likeCount.toString()) {
                    onOptionClicked(reel, ReelOptionsEnum.LIKE)
                }
                ReelOption(R.drawable.ic_chat, reel.commentsCount.toString()) { onOptionClicked(reel, ReelOptionsEnum.COMMENT) }
                // A null count hides the number under the icon.
                ReelOption(R.drawable.ic_share_to, null) { onOptionClicked(reel, ReelOptionsEnum.SHARE) }
                // Your own reels open the edit modal through ic_dots; other reels send MORE
                // through onOptionClicked.
                if (isMe) ReelOption(R.drawable.ic_dots, null, openEditModal)
                else ReelOption(R.drawable.ic_more_dots, null) { onOptionClicked(reel, ReelOptionsEnum.MORE) }
                // The mute toggle is an emoji text whose state comes entirely from isMuted.
                Text(
                    text = if (isMuted) "🔇" else "🔊",
                    modifier = Modifier.clickable(onClick = toggleMute),
                    style = white.copy(fontSize = 18.sp)
                )
            }
            // The 72dp end padding keeps the caption and product card clear of the options column
            // on the end side.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, end = 72.dp, bottom = innerPadding.calculateBottomPadding() + 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = reel.userInfo?.username.orEmpty(),
                    modifier = Modifier.clickable { navigateToProfile(isMe) },
                    style = white.copy(fontWeight = FontWeight(700), fontSize = 14.sp)
                )
                // The caption is followed by the tags, each prefixed with '#', and blank parts are
                // dropped. For example, caption "" with tags [a, b] gives "#a #b"; an empty result
                // hides the text.
                val caption = (listOf(reel.caption) + reel.tags.map { "#$it" }).filter { it.isNotBlank() }.joinToString(" ")
                if (caption.isNotEmpty()) Text(text = caption, maxLines = 2, overflow = TextOverflow.Ellipsis, style = white)
                // product is a single value shared by the whole feed. The card therefore shows
                // only on the current page, and only when the product's id matches this reel's
                // shopProductID, so a product loaded for another reel is never shown here.
                if (isCurrent && product != null && product.id == reel.shopProductID) Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable { navigateToProduct(product.id) }
                        .padding(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The thumbnail is the first image of the first SKU. With no SKU or no image
                    // the model is null, and the placeholder shows.
                    AsyncImage(
                        model = product.skus.firstOrNull()?.images?.firstOrNull()?.url,
                        contentDescription = "product",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(6.dp)),
                        error = painterResource(R.drawable.placeholder),
                        contentScale = ContentScale.Crop
                    )
                    Column(modifier = Modifier.width(160.dp)) {
                        Text(text = product.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = white)
                        // The price comes from the first SKU, or an empty string when there is
                        // none, and is passed through DataClass().seperatorPrice for display.
                        Text(
                            text = DataClass().seperatorPrice(product.skus.firstOrNull()?.price.orEmpty()),
                            style = white.copy(fontWeight = FontWeight(700))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows an icon with an optional count below it; the whole column is the click target.
 */
@Composable
private fun ReelOption(icon: Int, count: String?, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.clickable(onClick = onClick)) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = Color.White, modifier = Modifier.size(28.dp))
        if (count != null) Text(text = count, style = TextStyle(color = Color.White, fontSize = 12.sp, fontFamily = vazirmatn))
    }
}
