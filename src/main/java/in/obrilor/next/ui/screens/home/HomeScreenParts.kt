/*
 * Both builders return suspend lambdas that share containerSize and the floating circle's anchorX
 * and anchorY states, in pixels. FloatingCirclePlacement sets the starting spot once the container
 * has been measured. FloatingCircleDrag then moves the circle with the finger and snaps it to a
 * side on release.
 */
package `in`.obrilor.next.ui.screens.home

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** Places the floating circle at the bottom end of the container once its size is known. */
internal fun FloatingCirclePlacement(
    circleSizePx: Float,
    density: Density,
    containerSize: MutableState<IntSize>,
    anchorX: MutableFloatState,
    anchorY: MutableFloatState
): suspend CoroutineScope.() -> Unit = {
    val size = containerSize.value
    if (size != IntSize.Zero && anchorX.floatValue == 0f && anchorY.floatValue == 0f) {
        // An anchor at (0,0) counts as not yet placed. For example, a 1080x1920 container, a 150
        // px circle and a 42 px margin give x 888 and y 1152.
        val margin = with(density) { 16.dp.toPx() }
        anchorX.floatValue = size.width - circleSizePx - margin
        anchorY.floatValue = size.height * 0.6f
    }
}

/** Drags the floating circle; on release it snaps to the nearer side. */
internal fun FloatingCircleDrag(
    circleSizePx: Float,
    containerSize: MutableState<IntSize>,
    anchorX: MutableFloatState,
    anchorY: MutableFloatState
): suspend PointerInputScope.() -> Unit = {
    detectDragGestures(
        onDragEnd = {
            val width = containerSize.value.width
            anchorX.floatValue = if (anchorX.floatValue + circleSizePx / 2 < width / 2) 0f else width - circleSizePx
        }
    ) { change, dragAmount ->
        change.consume()
        // Clamping keeps the whole circle inside the container. On release, x snaps by comparing
        // the circle's centre with half the width; with width 1080 and circle 150, x 400 gives
        // centre 475 and snaps to 0. y stays as dragged.
        anchorX.floatValue = (anchorX.floatValue + dragAmount.x).coerceIn(0f, containerSize.value.width - circleSizePx)
        anchorY.floatValue = (anchorY.floatValue + dragAmount.y).coerceIn(0f, containerSize.value.height - circleSizePx)
    }
}
