/*
 * Draws a back-arrow icon tinted with the theme's text color and labelled with a content
 * description for screen readers; it has no click handling of its own.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import `in`.obrilor.next.ui.theme.AppColors

internal class ProductTopBarBackIcon(private val colors: AppColors) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Default.ArrowBackIosNew,
            contentDescription = "Back",
            tint = colors.text,
        )
    }
}
