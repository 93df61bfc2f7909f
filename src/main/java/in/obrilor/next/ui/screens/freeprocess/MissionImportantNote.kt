/*
 * Builds a fixed note card for a lazy list: a centered bold heading above a row that pairs a 45 dp
 * drawable with a right-to-left paragraph. The only input is the injected AppColors palette, which
 * supplies the border, background, heading and body colors, so the card follows whichever palette
 * instance the caller passes. Both texts are literals and nothing is held as state, so each call
 * draws the same content.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Lazy list item showing the "important note" card with the gift icon and the reward limit text.
internal class MissionImportantNote(
    private val colors: AppColors
) {
    /**
     * Declared as an operator so an instance is called like a function; each call composes the
     * card and reads the palette's colors afresh.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Clip comes before border and background so the fill is cut to the same 10 dp rounded
        // shape the border draws; padding comes last, so it insets the children inside the painted
        // area rather than outside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .border(0.5.dp, colors.ruby, RoundedCornerShape(10.dp))
                .background(colors.roseMist)
                .padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading shares the ruby color with the border and is heavier and larger than the
            // 12 sp, weight 400 body below.
            Text(
                "نکته مهم",
                style = TextStyle(
                    color = colors.ruby,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = vazirmatn
                )
            )
            // Vertical centering keeps the icon aligned with the middle of the body text, however
            // many lines it wraps to.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Measured first at a fixed size, so the text wraps within the width left after
                // the icon and the 4 dp gap.
                Image(
                    painter = painterResource(R.drawable.gift_mission),
                    contentDescription = "Icon",
                    modifier = Modifier.size(45.dp)
                )
                // TextDirection.Rtl forces right-to-left paragraph direction whatever the
                // surrounding layout direction is.
                Text(
                    "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0627\u0645\u062a\u06cc\u0627\u0632 \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc \u0627\u0632 \u062a\u0645\u0627\u0645\u06cc \u062a\u0639\u0627\u0645\u0644\u0627\u062a (\u0644\u0627\u06cc\u06a9\u060c \u06a9\u0627\u0645\u0646\u062a\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0632 \u0645\u062e\u0632\u0646) \u062d\u062f\u0627\u06a9\u062b\u0631 30% \u0627\u0632 \u0627\u0631\u0632\u0634 \u062c\u0627\u06cc\u0632\u0647 \u0647\u0631 \u0645\u062d\u0635\u0648\u0644 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f.",
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl
                    )
                )
            }
        }
    }
}
