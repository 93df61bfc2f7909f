/*
 * Shows a red, right-to-left message stating the attachment size limit in megabytes, animated in
 * and out by a boolean from the caller. It holds no state of its own.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.MAX_ATTACHMENT_SIZE_BYTES

/** Banner telling that the chosen file is over the attachment size limit; shown while [show]. */
@Composable
fun AttachmentErrorBanner(show: Boolean, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // The slide offsets are the banner's own negative height, so it drops in from just above its
    // resting place and leaves the same way, fading at the same time.
    AnimatedVisibility(
        visible = show,
        modifier = modifier,
        enter = slideInVertically { -it } + fadeIn(),
        exit = slideOutVertically { -it } + fadeOut(),
    ) {
        // The limit is divided by 1024 × 1024, so a limit of 10 × 1024 × 1024 bytes reads as 10.
        // With an integer constant, any remainder is dropped.
        Text(
            "حجم فایل نباید بیشتر از ${MAX_ATTACHMENT_SIZE_BYTES / (1024 * 1024)} مگابایت باشد",
            modifier = Modifier
                .background(colors.red, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            style = TextStyle(color = colors.background, fontSize = 13.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
    }
}
