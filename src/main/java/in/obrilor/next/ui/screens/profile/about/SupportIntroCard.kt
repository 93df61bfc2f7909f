/*
 * Builds the introductory support card for a lazy list. A heading, a justified paragraph and the
 * contact-us drawable are stacked 4dp apart. The text comes from literals in the code, drawn in
 * Vazirmatn with the injected AppColors, and the column shares the bordered, 6dp-corner style of
 * the sibling cards.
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
import androidx.compose.ui.Alignment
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
import `in`.obrilor.next.ui.theme.vazirmatn

// Contact card: title, description and illustration inside a bordered column.
internal class SupportIntroCard(private val colors:AppColors) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The border comes before the padding, so the 0.5dp stroke stays outside the 8dp content
        // inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading sets TextAlign.End but no textDirection. Which edge End resolves to
            // therefore depends on the direction resolved for the text, unlike the body, which
            // fixes Rtl.
            Text(
                text = "راه های ارتباط با ما",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(600),
                    color = colors.text,
                    textAlign = TextAlign.End
                )
            )
            Text(
                text = "با خدمات پشتیبانی سورپرایزین، می\u200Cتوانید در کوتاه\u200Cترین زمان ممکن پاسخ سوالات خود را در زمینه\u200Cهای مختلف دریافت کنید. تیم پشتیبانی ما با تخصص و دلسوزی آماده است تا شما را در تمامی مراحل استفاده از خدمات و محصولات سورپرایزین همراهی کند.\n" +
                        "ما در سورپرایزین، هدفمان رضایت شماست و همواره تلاش می\u200Cکنیم تا بهترین خدمات پشتیبانی را ارائه دهیم. با ما در تماس باشید و تجربه\u200Cای بی\u200Cنظیر از پشتیبانی مشتریان را تجربه کنید.\u2028",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    color = colors.textGray,
                    textAlign = TextAlign.Justify,

                    textDirection = TextDirection.Rtl
                )
            )

            // tint = Color.Unspecified draws the drawable in its own colors instead of recoloring
            // it with the content color. fillMaxWidth gives the icon the card's full width.
            // contentDescription is the label accessibility services announce.
            Icon(
                painter = painterResource(R.drawable.ic_contact_us),
                contentDescription = "Icon", modifier = Modifier.fillMaxWidth(), tint = Color.Unspecified
            )

        }
    }
}
