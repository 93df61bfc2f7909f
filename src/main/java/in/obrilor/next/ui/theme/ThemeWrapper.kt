/*
 * Keeps the light or dark choice in shared preferences and exposes it, a toggle function and the
 * animation direction through composition locals. A tap point given to the toggler sets
 * animatingToDark, moves animationProgress from a start radius to an end radius over 600 ms, then
 * stores the new mode, saves it and clears the flag. DarkThemeReveal receives the same state
 * holders and progress. The root size comes from onSizeChanged and feeds the radius calculation.
 */
package `in`.obrilor.next.ui.theme

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

/**
 * Stays null outside ThemeWrapper, so callers must handle a missing toggler.
 */
val LocalThemeToggler = compositionLocalOf<((Offset) -> Unit)?> { null }
val LocalIsDarkTheme = compositionLocalOf { false }
/**
 * Null when no transition is running; otherwise the mode being switched to.
 */
val LocalAnimatingToDark = compositionLocalOf<Boolean?> { null }

private const val PREFS_NAME = "theme_prefs"
private const val KEY_DARK_MODE = "is_dark_mode"

@Composable
fun ThemeWrapper(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val sharedPrefs = remember { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    // Read from preferences once per composition; false means light on first run.
    var isDark by remember { mutableStateOf(sharedPrefs.getBoolean(KEY_DARK_MODE, false)) }

    // The state holders are kept, not only the delegates, so DarkThemeReveal shares them.
    val animatingToDarkState = remember { mutableStateOf<Boolean?>(null) }
    var animatingToDark by animatingToDarkState

    val centerPointState = remember { mutableStateOf(Offset.Zero) }
    var centerPoint by centerPointState
    var rootSize by remember { mutableStateOf(IntSize.Zero) }

    val animationProgress = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()

    // Light colors are provided during any transition, whichever way it goes.
    val appColors = if (animatingToDark == null) {
        if (isDark) darkAppColors else lightAppColors
    } else {
        lightAppColors
    }

    // The lambda reads state through delegates, so it sees current values when called; taps during
    // a transition are ignored.
    val toggleTheme = remember(scope, animationProgress, sharedPrefs) {
        { center: Offset ->
            if (animatingToDark == null) {
                val targetState = !isDark
                animatingToDark = targetState

                centerPoint = center
                val maxRadius = calculateMaxRadius(rootSize, center)

                scope.launch {
                    // Going to dark grows the radius from 0 to maxRadius; going to light shrinks
                    // it back to 0.
                    animationProgress.snapTo(if (targetState) 0f else maxRadius)

                    animationProgress.animateTo(
                        targetValue = if (targetState) maxRadius else 0f,
                        animationSpec = tween(durationMillis = 600)
                    )
                    // The mode changes only after the animation finishes, before the flag is
                    // cleared.
                    isDark = targetState

                    sharedPrefs.edit().putBoolean(KEY_DARK_MODE, targetState).apply()

                    animatingToDark = null
                }
            }
        }
    }

    CompositionLocalProvider(
        LocalAppColors provides appColors,
        LocalThemeToggler provides toggleTheme,
        LocalIsDarkTheme provides isDark,
        LocalAnimatingToDark provides animatingToDark
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { rootSize = it },
        ) {
            DarkThemeReveal(content, animatingToDarkState, animationProgress, centerPointState)(this)
        }
    }
}

// Distance from the center to the farthest corner; 1000f while the size is still unknown.
private fun calculateMaxRadius(rootSize: IntSize, center: Offset): Float {
    val w = rootSize.width.toFloat()
    val h = rootSize.height.toFloat()
    // Before the first layout the size is zero.
    if (w <= 0 || h <= 0) return 1000f
    val corners = listOf(Offset(0f, 0f), Offset(w, 0f), Offset(0f, h), Offset(w, h))
    // For a 100x200 root and a tap at (10,20), the farthest corner (100,200) gives sqrt(90²+180²)
    // ≈ 201.2.
    return corners.maxOf { (it - center).getDistance() }
}
