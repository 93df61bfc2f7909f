/*
 * Renders the terms screen's rule cards as lazy list items built from string resources. Each of
 * the three public card classes only picks a title resource and an ordered list of rule resources.
 * It hands them to the shared private RulesCard, which lays out the title and numbers each rule.
 * Reordering a list therefore changes the printed numbers.
 */
package `in`.obrilor.next.ui.screens.profile.about

import androidx.annotation.StringRes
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

/** A bordered card: a title and its numbered rules. */
@Composable
private fun RulesCard(colors: AppColors, @StringRes title: Int, rules: List<Int>) {
    // The border comes before the padding, so the stroke sits at the outer edge with the 8dp inset
    // inside it. The title and the rules are spaced 4dp apart.
    Column(
        Modifier.fillMaxWidth().border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp)).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The title is drawn at 14sp, weight 600, aligned to End, with no fixed text direction.
        Text(
            stringResource(title),
            Modifier.fillMaxWidth(),
            style = TextStyle(fontFamily = vazirmatn, fontSize = 14.sp, fontWeight = FontWeight(600), color = colors.text, textAlign = TextAlign.End)
        )
        // Numbers come from the position in the list, not from the resource. Index 0 shows "1. ",
        // so a list of three rules prints 1, 2 and 3. Each id must be a string resource because
        // stringResource looks it up. An empty list leaves only the title.
        rules.forEachIndexed { index, rule ->
            Text(
                "${index + 1}. " + stringResource(rule),
                Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontFamily = vazirmatn, fontSize = 12.sp, color = colors.textGray,
                    textAlign = TextAlign.Justify, textDirection = TextDirection.Rtl
                )
            )
        }
    }
}

/** Services of the platform and the rules it keeps. */
class TermsPlatformRulesCard(private val colors: AppColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Eight rules, numbered 1 through 8 in the order listed.
        RulesCard(
            colors, R.string.cytevik_services,
            listOf(
                R.string.cytevik_rule_1, R.string.cytevik_rule_2, R.string.cytevik_rule_3, R.string.cytevik_rule_4,
                R.string.cytevik_rule_5, R.string.cytevik_rule_6, R.string.cytevik_rule_7, R.string.cytevik_rule_8
            )
        )
    }
}

/** Rules the user accepts. */
class TermsUserRulesCard(private val colors: AppColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Seven rules, numbered 1 through 7 in the order listed.
        RulesCard(
            colors, R.string.user_services,
            listOf(
                R.string.user_rule_1, R.string.user_rule_2, R.string.user_rule_3, R.string.user_rule_4,
                R.string.user_rule_5, R.string.user_rule_6, R.string.user_rule_7
            )
        )
    }
}

/** How sellers work with the platform: retail sellers and factories, and the sales commission. */
internal class CooperationRulesCard(private val colors: AppColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Three entries: retail seller as 1, factory as 2 and sales commission as 3.
        RulesCard(colors, R.string.cooperation_with_us, listOf(R.string.retail_seller, R.string.factory, R.string.sell_commission))
    }
}
