package `in`.obrilor.next.ui.picker

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import `in`.obrilor.next.ui.model.enums.CropShape
import kotlin.math.min

/**
 * The image fitted in the box, zoomed and panned by [state]; unless [shape] is NONE a dimmed overlay leaves the
 * centred crop area (a [CropState.cropFraction] of the shorter side) clear, with a grid while the user drags.
 */
@Composable
fun CropImage(uri: Uri, state: CropState, modifier: Modifier = Modifier, shape: CropShape = state.cropShape) {
    // Grid lines are drawn only while this is true; the gesture handler is given it so it can
    // switch the grid on and off during a drag.
    val showGrid = remember { mutableStateOf(false) }
    // The size is kept here for the gesture handler and also copied to state.boxSizePx, so the
    // later crop works in the same box the overlay was drawn in.
    val boxSize = remember { mutableStateOf(IntSize.Zero) }
    // The pointerInput block restarts only when shape changes. Handlers built on later
    // recompositions are not picked up until then.
    Box(
        modifier
            .onSizeChanged { boxSize.value = it; state.boxSizePx = it }
            .pointerInput(shape, CropGestureHandler(shape, state, state.cropFraction, showGrid, boxSize))
    ) {
        AsyncImage(
            model = uri,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            onSuccess = {
                val d = it.result.drawable
                if (d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
                    // Drawables with no intrinsic size report zero or negative values, so the
                    // guard skips them. Example: 4000 × 3000 gives 1.333.
                    state.imageAspect = d.intrinsicWidth.toFloat() / d.intrinsicHeight
                    // This only ever raises the zoom to the minimum. A zoom the user already set
                    // above it is kept.
                    state.scale = maxOf(state.scale, state.computeMinScale())
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The layer scales around its centre, which is the default transform origin,
                    // and then shifts by the pixel offset.
                    scaleX = state.scale
                    scaleY = state.scale
                    translationX = state.offset.x
                    translationY = state.offset.y
                }
        )
        if (shape != CropShape.NONE) {
            Canvas(Modifier.fillMaxSize()) {
                // Example: a 1080 × 1920 box with cropFraction 0.8 gives side 864 and a rect at
                // left 108, top 528.
                val side = min(size.width, size.height) * state.cropFraction
                val rect = Rect(Offset((size.width - side) / 2, (size.height - side) / 2), Size(side, side))
                // CIRCLE gives the oval inscribed in the square, which is a circle. Every other
                // visible shape gives the square itself.
                val hole = Path().apply { if (shape == CropShape.CIRCLE) addOval(rect) else addRect(rect) }
                // Difference clipping dims everything outside the hole and leaves the crop area
                // untouched.
                clipPath(hole, ClipOp.Difference) { drawRect(Color.Black.copy(alpha = 0.5f)) }
                drawPath(hole, Color.White, style = Stroke(width = 1.5f))
                if (showGrid.value) {
                    // Two lines each way split the square into thirds. With side 864 they fall 288
                    // and 576 px from the edge.
                    for (i in 1..2) {
                        val x = rect.left + side * i / 3
                        val y = rect.top + side * i / 3
                        drawLine(Color.White.copy(alpha = 0.6f), Offset(x, rect.top), Offset(x, rect.bottom))
                        drawLine(Color.White.copy(alpha = 0.6f), Offset(rect.left, y), Offset(rect.right, y))
                    }
                }
            }
        }
    }
}
