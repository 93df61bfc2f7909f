/*
 * Holds the crop transform shared by the gesture handler and the crop export, stored as Compose
 * state so readers recompose when it changes.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import `in`.obrilor.next.ui.model.enums.CropShape
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceAtLeast

class CropState(
    var cropShape: CropShape = CropShape.CIRCLE,
    val cropFraction: Float = 0.9f,
) {
    var scale by mutableFloatStateOf(
        1f,
    )
    var offset by mutableStateOf(Offset.Zero)
    var boxSizePx by mutableStateOf(IntSize.Zero)
    var imageAspect by mutableFloatStateOf(1f)

    /**
     * Returns the smallest scale at which the fitted image covers the crop square on both axes. A
     * 1000x800 box with fraction 0.9 gives a 720 px crop, and an aspect-2 image fits as 1000x500,
     * so the result is max(0.72, 1.44) = 1.44.
     */
    fun computeMinScale(): Float {
        val boxW = boxSizePx.width.toFloat()
        val boxH = boxSizePx.height.toFloat()

        // Until layout reports a size, 1 is returned so the code never divides by zero.
        if (boxW == 0f || boxH == 0f) {
            return 1f
        }

        val stableCropSize = min(boxW, boxH) * cropFraction

        val renderedWidth: Float
        val renderedHeight: Float

        if (imageAspect > boxW / boxH) {
            renderedWidth = boxW
            renderedHeight =
                boxW / imageAspect.coerceAtLeast(
                    0.001f,
                )
        } else {
            renderedHeight = boxH
            renderedWidth = boxH * imageAspect
        }

        return max((stableCropSize / renderedWidth), (stableCropSize / renderedHeight))
    }
}
