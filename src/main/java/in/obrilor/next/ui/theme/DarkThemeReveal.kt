/*
 * Draws the dark theme over the current screen through a growing circle. invoke composes the
 * content normally. While animatingToDark holds a value, it composes the content a second time
 * with darkAppColors and clips that copy to a circle. The circle's center comes from center and
 * its radius from animatable. Whoever owns these shared states drives the reveal by moving
 * animatable, and sets animatingToDark back to null to drop the overlay.
 */
package `in`.obrilor.next.ui.theme

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path

internal class DarkThemeReveal(
    private val content: @Composable () -> Unit,
    private val animatingToDark: MutableState<Boolean?>,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val center: MutableState<Offset>,
) {
    @Composable
    operator fun invoke(p1: BoxWithConstraintsScope) {
                content()

                // Only null versus non-null matters here: true and false both add the dark
                // overlay.
                val toDark = animatingToDark.value
                if (toDark != null) {
                    // The overlay pass renders with the dark color tokens, clipped to the growing circle.
                    CompositionLocalProvider(LocalAppColors provides darkAppColors) {
                        Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .drawWithContent {
                                // The radius is read inside the draw block, so changes to it
                                // redraw the layer without recomposing it; a radius of 0 gives an
                                // empty clip and none of the dark copy shows.
                                val r = animatable.value
                                val path = Path().apply {
                                    val c = this@DarkThemeReveal.center.value
                                    // Example: center (200, 300) and r = 100 give bounds from
                                    // (100, 200) to (300, 400), a circle 200 across.
                                    addOval(
                                        Rect(
                                            c.x - r,
                                            c.y - r,
                                            c.x + r,
                                            c.y + r
                                        )
                                    )
                                }
                                with(this.drawContext) {
                                    val savedSize = size
                                    // Saving before the clip and restoring in finally keeps the
                                    // clip from reaching later drawing, even if drawContent
                                    // throws; the size is put back as well.
                                    canvas.save()
                                    try {
                                        transform.clipPath(path, ClipOp.Intersect)
                                        this@drawWithContent.drawContent()
                                    } finally {
                                        canvas.restore()
                                        size = savedSize
                                    }
                                }
                            }
                    ) {
                        content()
                        }
                    }
                }
    }
}
