/*
 * Draws one fixed grey label in the vazirmatn font at 16 sp and weight 500, invoked with the
 * RowScope of the Row that contains it.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Label of the outlined "rejected" button.
internal class BusinessAccountRejectLabel(private val colors: AppColors) {
    /**
     * Taking the RowScope lets a Row's content lambda call it as invoke(this).
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(text = "رد شدن",
            style = TextStyle(
                color = colors.textGray,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = vazirmatn
            ))
    }
}
