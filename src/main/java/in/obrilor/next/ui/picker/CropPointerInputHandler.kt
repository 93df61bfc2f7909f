/*
 * Turns pinch and drag on the crop preview into scale and offset written to a shared CropState.
 * The grid is shown while any pointer stays down and hidden when all are lifted. For each moving
 * event it fits the image inside boxSize, clamps scale between CropState.computeMinScale and 5,
 * then clamps the offset so the scaled image still covers the centred crop square.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import `in`.obrilor.next.ui.model.enums.CropShape
import kotlin.math.min
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

internal class CropGestureHandler(
    private val cropShape: CropShape,
    private val state: CropState,
    private val cropFraction: Float,
    private val showGrid: MutableState<Boolean>,
    private val boxSize: MutableState<IntSize>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // With no crop shape, no gesture loop is started, so the image cannot be moved.
        if (cropShape == CropShape.NONE) return
        awaitEachGesture {
            // requireUnconsumed = false lets a gesture start even when a child has already
            // consumed the down event.
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                val zoom = event.calculateZoom()
                val pan = event.calculatePan()

                if (pan != Offset.Zero || zoom != 1F) {
                    showGrid.value = true
                    val imageRenderedWidth = boxSize.value.width.toFloat()
                    val imageRenderedHeight = boxSize.value.height.toFloat()

                    val imageAspectLocal = state.imageAspect

                    val cropSize =
                        min(
                            imageRenderedWidth,
                            imageRenderedHeight
                        ) * cropFraction

                    val renderedWidthLocal: Float
                    val renderedHeightLocal: Float

                    // Fit-inside sizing: a 1000x800 box (ratio 1.25) holding an aspect-2 image is
                    // limited by width, giving 1000x500; an aspect-1 image is limited by height,
                    // giving 800x800.
                    if (imageAspectLocal > imageRenderedWidth / imageRenderedHeight.coerceAtLeast(0.001f)) {
                        renderedWidthLocal = imageRenderedWidth
                        renderedHeightLocal = imageRenderedWidth / imageAspectLocal.coerceAtLeast(0.001f)
                    } else {
                        renderedHeightLocal = imageRenderedHeight
                        renderedWidthLocal = imageRenderedHeight * imageAspectLocal
                    }

                    val minScaleLocal = state.computeMinScale()

                    // The upper bound is maxOf(min, 5) so the range stays valid when the minimum
                    // scale already exceeds 5.
                    state.scale = (state.scale * zoom).coerceIn(minScaleLocal, maxOf(minScaleLocal, 5f))

                    val scaledContentWidth = renderedWidthLocal * state.scale
                    val scaledContentHeight = renderedHeightLocal * state.scale

                    // The offset may move the image by half of its overflow past the crop square.
                    // For example, 500 px content at scale 2 is 1000 px wide, and with a 720 px
                    // crop it may move ±140 px. Content no larger than the crop gets 0 and stays
                    // centred.
                    val maxOffsetX = ((scaledContentWidth - cropSize) / 2f).coerceAtLeast(0f)
                    val maxOffsetY = ((scaledContentHeight - cropSize) / 2f).coerceAtLeast(0f)

                    state.offset = Offset(
                        x = (state.offset.x + pan.x).coerceIn(-maxOffsetX, maxOffsetX),
                        y = (state.offset.y + pan.y).coerceIn(-maxOffsetY, maxOffsetY),
                    )
                }
            } while (event.changes.any { it.pressed })

            showGrid.value = false
        }
    }
}
