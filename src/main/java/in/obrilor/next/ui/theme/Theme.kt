/*
 * Wraps content in a MaterialTheme whose colors come from the app's own palette, and sets a
 * default text style in the Vazirmatn family.
 */
package `in`.obrilor.next.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * A static local that defaults to the light palette, so screens get light colors unless a provider
 * higher up supplies another set.
 */
val LocalAppColors = staticCompositionLocalOf { lightAppColors }
val Vazirmatn = vazirmatn

@Composable
fun ObrilorTheme(content: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    // Only the base scheme follows LocalIsDarkTheme; primary, background and surface are always
    // replaced by the palette's values.
    val scheme = if (LocalIsDarkTheme.current) darkColorScheme() else lightColorScheme()
    MaterialTheme(
        colorScheme = scheme.copy(primary = colors.blue, background = colors.background, surface = colors.background)
    ) {
        ProvideTextStyle(TextStyle(fontFamily = vazirmatn, color = colors.text), content)
    }
}
