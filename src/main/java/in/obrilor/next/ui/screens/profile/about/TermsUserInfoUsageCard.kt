/*
 * Shows a bordered lazy-list card with a heading and one body paragraph, both read from string
 * resources, explaining why user information is needed. The two body resources are concatenated so
 * they render as a single Text.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// ── Terms Card ──
// "Why we need this info", explaining data usage.
// Body text rendered with RTL direction + Justify alignment + Vazirmatn font.

class TermsUserInfoUsageCard(private val colors: AppColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The border is applied before the 8dp padding, so the 0.5dp stroke with 6dp corners
        // frames the padded content. Children are 4dp apart and placed at the start edge.
        Column(
            modifier = Modifier.fillMaxWidth().border(
                0.5.dp, colors.stroke, RoundedCornerShape(6.dp)
            ).padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The heading is 14sp, weight 600, aligned to End, with no explicit text direction.
            Text(
                text = stringResource(R.string.why_need_user_info),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontFamily = vazirmatn, fontSize = 14.sp, fontWeight = FontWeight(600),
                    color = colors.text, textAlign = TextAlign.End
                )
            )
            // The first resource, a newline, then the second. Joining them keeps one justified
            // block in which the newline is a hard break, so the last line of the first part stays
            // at the start edge instead of being stretched.
            Text(
                text = stringResource(R.string.why_need_user_info_1) + "\n" + stringResource(R.string.why_need_user_info_2),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontFamily = vazirmatn, fontSize = 12.sp, fontWeight = FontWeight(400),
                    color = colors.textGray, textAlign = TextAlign.Justify,
                    textDirection = TextDirection.Rtl
                )
            )
        }
    }
}
