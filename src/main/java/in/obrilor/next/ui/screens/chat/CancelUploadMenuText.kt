/*
 * Draws the fixed label Cancel in the theme's error red and the app font. Size and weight are not
 * set, so they come from the surrounding text style.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

internal class CancelUploadMenuText(
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke() {
        val fontFamily = vazirmatn
        Text("Cancel", color = colors.errorRed, fontFamily = fontFamily)
    }
}
