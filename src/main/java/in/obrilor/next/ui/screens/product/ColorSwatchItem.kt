/*
 * Draws one color swatch of a lazy row: a clickable 38dp circle holding a smaller filled circle of
 * the color, plus an optional border ring. Selection shrinks the inner circle to expose a ring,
 * and near-white colors get a gray or light-gray outline so they stay visible.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.theme.AppColors

class ColorSwatchItem(
    private val items: List<Color>,
    private val selectedColor: Color,
    private val appColors: AppColors,
    private val onColorSelected: (Color) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val color = items[index]
        val isSelected = (color == selectedColor)
        // White has luminance 1.0 and counts as light; only colors above 0.9 do.
        val isLightColor = color.luminance() > 0.9f

        // Selection wins over lightness: a selected white gets a 2.5dp gray ring, an unselected
        // white a 1dp light-gray one, and an unselected red none.
        val borderModifier = when {
            isSelected -> {
                val ringColor = if (isLightColor) appColors.gray else selectedColor

                Modifier.border(2.5.dp, ringColor, CircleShape)
            }

            isLightColor -> {
                Modifier.border(1.dp, Color.LightGray, CircleShape)
            }

            else -> Modifier
        }

        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .then(borderModifier)
                .clickable { onColorSelected(color) },
            contentAlignment = Alignment.Center
        ) {
            // Inside the 38dp box, an unselected 34dp fill leaves 2dp on each side; a selected
            // 28dp fill leaves 5dp, opening a gap between fill and ring.
            Box(
                modifier = Modifier
                    .size(if (isSelected) 28.dp else 34.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}
