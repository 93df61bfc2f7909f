/*
 * Tracks a leftward swipe offset, kept within minus maxDragPx and zero, and derives a progress
 * fraction from 0 to 1 from it.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

class SwipeRevealState(val maxDragPx: Float) {

    var offsetX by mutableFloatStateOf(0f)
        private set

    val progress: Float
        get() = (-offsetX / maxDragPx).coerceIn(0f, 1f)

    internal fun onDrag(delta: Float) {
        // With maxDragPx 80, a drag of -100 stops at -80, so progress is 1.
        offsetX = (offsetX + delta).coerceIn(-maxDragPx, 0f)
    }

    internal fun reset() {
        offsetX = 0f
    }
}
