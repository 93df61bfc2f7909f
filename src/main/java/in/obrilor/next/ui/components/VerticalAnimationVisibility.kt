/*
 * Wraps AnimatedVisibility with one fixed transition: the content grows in height while fading in,
 * and shrinks while fading out when isVisible turns false.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

/** Shows [content] while [isVisible], expanding and fading in vertically. */
@Composable
fun VerticalAnimationVisibility(
    isVisible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // The content lambda is passed through as-is, so it can use AnimatedVisibilityScope for its
    // own child animations.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
        content = content,
    )
}
