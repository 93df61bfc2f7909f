package `in`.obrilor.next.ui.picker

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

// Slides the collapsed preview header back into view.
internal class PreviewHeaderReveal(
    private val headerOffsetPx: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Animates from the current offset to 0, writing every frame back into the state. At 0
        // already, it ends at once.
        animate(headerOffsetPx.floatValue, 0f) { value, _ -> headerOffsetPx.floatValue = value }
    }
}
