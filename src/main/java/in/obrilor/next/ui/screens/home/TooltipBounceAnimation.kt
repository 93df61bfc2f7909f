/*
 * Runs an endless bounce on a tooltip arrow: the Animatable eases to 1 over 700 ms and then plays
 * back in reverse, repeating forever.
 */
package `in`.obrilor.next.ui.screens.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

internal class TooltipBounceAnimation(
    private val arrowBounce: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The spec never finishes, so this call suspends until its coroutine is cancelled. The
        // bounce starts from whatever value arrowBounce holds.
        arrowBounce.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(700, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            )
        )
    }
}
