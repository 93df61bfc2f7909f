/*
 * Draws the 20 dp share icon, tinted with the theme's text colour, as the content of the share
 * button in ShopActionButtons.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors

internal class ShopShareIcon(private val colors: AppColors) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.share),
            contentDescription = "Share",
            modifier = Modifier.size(20.dp),
            tint = colors.text
        )
    }
}
