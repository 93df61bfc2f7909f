/*
 * Draws a full-width strip that shows the current mission title in small ruby right-to-left text
 * over a faint ruby gradient. The title comes from a State<String> that is read during
 * composition. When the title changes, the banner recomposes and AnimatedContent animates from the
 * old text to the new one. The banner takes a LazyItemScope, so it can be called from inside a
 * lazy list item.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

internal class MissionTitleBanner(
    private val colors: AppColors,
    private val missionTitle: State<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The gradient is fully transparent at both ends and peaks at quarter-opaque ruby at
        // 44.71% of the width, so the band is strongest just before the middle, behind the centred
        // title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(
                        0f to colors.ruby.copy(alpha = 0f),
                        0.4471f to colors.ruby.copy(alpha = 0.25f),
                        1f to colors.ruby.copy(alpha = 0f)
                    )
                )
                .padding(vertical = 3.dp),
            contentAlignment = Alignment.Center
        ) {
            // Reading missionTitle.value here subscribes this composable to the state, so each new
            // title becomes a new target and the previous text is animated out.
            AnimatedContent(
                targetState = missionTitle.value,
                label = ""
            ) {
                // Uses the lambda's own string rather than missionTitle.value, so the outgoing and
                // incoming titles each render their own text during the transition.
                Text(
                    text = it,
                    style = TextStyle(
                        color = colors.ruby,
                        fontSize = 8.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl
                    )
                )
            }
        }
    }
}
