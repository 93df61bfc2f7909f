/*
 * Draws a bordered intro card for the about section. It holds a heading, a justified right-to-left
 * paragraph and a full-width illustration, stacked with 4 dp between them.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.Vazirmatn

internal class CooperationIntroCard(private val colors: AppColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The border is applied before the padding, so the 0.5 dp stroke with 6 dp corners hugs
        // the outer edge and the 8 dp padding falls inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 0.5.dp, color = colors.stroke, shape = RoundedCornerShape(6.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The heading sets TextAlign.End with no explicit text direction, so its edge follows
            // the layout direction: End is the right edge in a left-to-right layout.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "همکاری با ما",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = Vazirmatn,
                    fontWeight = FontWeight(600),
                    color = colors.text,
                    textAlign = TextAlign.End
                ),
            )
            // The body forces TextDirection.Rtl, so its bidi order stays right-to-left even inside
            // a left-to-right layout. Justify stretches each full line to the card's width.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "ما در نمونه‌شاپ به دنبال ایجاد همکاری‌هایی پایدار و موفق با همکارانمان هستیم. با توجه به قوانین و مقررات زیر، می‌توانید از مزایای عضویت در باشگاه مشتریان نمونه‌شاپ و فروش محصولات خود در بستر فروش ما بهره‌مند شوید.",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = Vazirmatn,
                    fontWeight = FontWeight(400),
                    color = colors.textGray,
                    textAlign = TextAlign.Justify,
                    textDirection = TextDirection.Rtl

                ),
            )
            // Color.Unspecified leaves the drawable's own colours untinted, and fillMaxWidth
            // requests the card's full width for the illustration.
            Icon(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.drawable.ic_cooperation),
                contentDescription = "Icon",
                tint = Color.Unspecified
            )
        }
    }
}
