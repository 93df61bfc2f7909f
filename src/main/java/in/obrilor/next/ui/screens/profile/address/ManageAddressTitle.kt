/*
 * Draws the address list's section heading as one line of text from a string resource, at 14sp
 * weight 600 in Vazirmatn, right-to-left, with the text color from AppColors.
 */
package `in`.obrilor.next.ui.screens.profile.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

internal class ManageAddressTitle(
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // No modifier is given, so the text takes only its own width and the enclosing lazy item
        // decides its placement.
        Text(
            text = stringResource(R.string.send_to),
            style = TextStyle(
                color = colors.text,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = vazirmatn,
                textDirection = TextDirection.Rtl,
            ),
        )
    }
}
