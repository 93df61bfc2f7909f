/*
 * Draws a 1 dp full-width horizontal divider in the theme's lightGray at half opacity, called like
 * a composable function through invoke.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.theme.AppColors

internal class OrdersTabDivider(
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke() {
        HorizontalDivider(
            thickness = 1.dp,
            color = colors.lightGray.copy(alpha = 0.5f),
        )
    }
}
