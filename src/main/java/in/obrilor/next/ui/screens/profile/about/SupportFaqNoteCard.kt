/*
 * Shows one bordered lazy-list card holding a single hard-coded gray note line. It uses the same
 * 0.5dp stroke, 6dp corners and 8dp inner padding as the other support cards.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Note card asking users to read the FAQ before contacting support.
internal class SupportFaqNoteCard(private val colors:AppColors) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The border is applied before the padding, so the stroke stays at the outer edge with 8dp
        // of space inside. Arrangement.Top with a single child just places it at the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // This Text has no fillMaxWidth, so it is only as wide as its content, up to the card
            // width. It sits at the column's start edge, and Alignment.Start follows the layout
            // direction, not the Rtl text direction. FontWeight(500) is medium weight.
            Text(
                text = "لطفاً پیش از ارسال ایمیل یا تماس تلفنی، ابتدا سوالات متداول را مطالعه کنید.",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(500),
                    color = colors.textGray,
                    textDirection = TextDirection.Rtl
                )
            )
        }
    }
}
