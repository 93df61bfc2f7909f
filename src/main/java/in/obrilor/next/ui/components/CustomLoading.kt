/*
 * Draws two loading visuals in the theme's crimson color: a plain indeterminate spinner and a
 * pull-to-refresh indicator. The pull indicator reads the state's distance fraction on each
 * recomposition and eases it. That eased value drives the slide, scale and alpha of a white
 * circular surface. While refreshing, the surface is pinned at its resting offset and rotated by
 * an endless animation. A private lerp helper computes the slide position.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.theme.LocalAppColors
import kotlin.ranges.coerceIn

@Composable
fun CustomLoading(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    strokeWidth: Dp = 3.dp,
    color: Color = LocalAppColors.current.crimsonRed,
    trackColor: Color = Color.Transparent,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size),
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = StrokeCap.Round
    )
}

@Composable
fun CustomPullIndicator(
    isRefreshing: Boolean,
    state: PullToRefreshState,
    modifier: Modifier = Modifier,
) {
    val crimsonRed = LocalAppColors.current.crimsonRed
    // Clamped to 0..1 so an overpull past the threshold still shows a full ring.
    val pullProgress = state.distanceFraction.coerceIn(0f, 1f)
    // Scale and fade saturate at 35% of the threshold. A fraction of 0.175 gives 0.5, and anything
    // at or above 0.35 gives 1.
    val indicatorProgress = (pullProgress / 0.35f).coerceIn(0f, 1f)
    val eased = FastOutSlowInEasing.transform(indicatorProgress)
    // While refreshing, scale and alpha are forced to 1 so the indicator stays fully shown
    // whatever the pull distance is.
    val indicatorScale = if (isRefreshing) 1f else eased
    val indicatorAlpha = if (isRefreshing) 1f else eased
    val topY = 64.dp
    val hiddenY = (-24).dp

    // Spin angle, only animated while refreshing
    var currentRotation by remember { mutableFloatStateOf(0f) }
    // The transition only exists in composition while refreshing. When refreshing ends,
    // currentRotation keeps its last angle, but indicatorRotation ignores it.
    if (isRefreshing) {
        val infiniteTransition = rememberInfiniteTransition(label = "ig_refresh_rotation")
        val loopRotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(700, easing = LinearEasing),
            ),
            label = "spin"
        )
        currentRotation = loopRotation
    }

    val indicatorRotation = if (isRefreshing) {
        currentRotation
    } else {
        0f
    }

    Surface(
        modifier = modifier
            .size(44.dp)
            .graphicsLayer {
                // When not refreshing, the surface slides from -24dp to 64dp with the eased value.
                // For example, eased 0.5 gives -24 + 88 × 0.5 = 20dp.
                translationY = if (isRefreshing) {
                    topY.toPx()
                } else {
                    lerp(
                        hiddenY.toPx(),
                        topY.toPx(),
                        eased,
                    )
                }
                scaleX = indicatorScale
                scaleY = indicatorScale
                // This rotates the whole surface, not just the ring inside it.
                rotationZ = indicatorRotation
                alpha = indicatorAlpha
            },
        shape = CircleShape,
        color = Color.White,
        shadowElevation = 6.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (isRefreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = crimsonRed,
                    strokeWidth = 3.dp,
                    trackColor = crimsonRed.copy(alpha = 0.15f),
                    strokeCap = StrokeCap.Round
                )
            } else {
                // The determinate ring uses the raw clamped progress, not the eased value. So the
                // arc keeps filling until the full threshold, even though size and opacity peak
                // earlier.
                CircularProgressIndicator(
                    progress = { pullProgress },
                    modifier = Modifier.size(24.dp),
                    color = crimsonRed,
                    strokeWidth = 3.dp,
                    trackColor = crimsonRed.copy(alpha = 0.15f),
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CustomLoadingPreview() {
    CustomLoading()
}

private fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Not clamped: fraction 0 yields start, 1 yields stop, and values outside 0..1 extrapolate.
    return start + (stop - start) * fraction
}
