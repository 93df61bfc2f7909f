/*
 * Draws a bordered lazy-list card that lists the support contact channels as fixed text. A bold
 * heading sits above a gray, justified body. Both are laid out right-to-left in the Vazirmatn
 * font, with colors from the injected AppColors.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Content of the contact-information item in the support screen list
class SupportContactInfoCard(private val colors: AppColors) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Modifier order matters here. The border comes before the padding, so the 0.5dp stroke
        // with 6dp corners is drawn at the card's outer edge and the 8dp padding sits inside it.
        // Swapping the two would wrap the stroke tightly around the text. The children are spaced
        // 4dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    shape = RoundedCornerShape(6.dp),
                    width = .5.dp,
                    color = colors.stroke
                )
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The heading is 14sp semibold. TextAlign.Start together with TextDirection.Rtl puts
            // the line against the right edge.
            Text(
                text = "راه‌های ارتباط با پشتیبانی نمونه‌شاپ:",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = vazirmatn,
                    color = colors.text,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl
                )
            )

            // The contact lines are joined with "\n" into one Text, so they wrap as a single
            // block. The strings are literals rather than string resources, so resource qualifiers
            // do not change them. Justify stretches only soft-wrapped lines; each line that ends
            // in "\n" stays at the start edge.
            Text(
                text = "تلفن پشتیبانی:" +
                        "\nایمیل پشتیبانی:" +
                        "\nچت آنلاین: از طریق وبسایت یا اپلیکیشن نمونه‌شاپ، با پشتیبانی آنلاین در ارتباط باشید" +
                        "\nشرکت ایران: خیابان نمونه، پلاک ۱۲" +
                        "\nنمونه‌شاپ مال:  شهر نمونه، خیابان آزمایشی، پلاک ۳" +
                        "\n中国地址: 示例市示例路1号示例大厦101室",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = vazirmatn,
                    color = colors.textGray,
                    textAlign = TextAlign.Justify,
                    textDirection = TextDirection.Rtl
                )
            )
        }
    }
}
