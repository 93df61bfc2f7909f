/*
 * Draws one chip of a lazy size list by index and reports taps through onSizeSelected. A chip
 * counts as selected when its size equals selectedSize, and selection swaps its fill and text
 * colours.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

class SizeChipItem(
    private val items: List<String>,
    private val selectedSize: String?,
    private val colors: AppColors,
    private val onSizeSelected: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val s = items[index]
        // A null selectedSize matches no chip. If items holds a size twice and it equals
        // selectedSize, every copy shows as selected.
        val isSelected = s == selectedSize
        // Click handler is kept across recompositions until the callback or size changes
        val onClick = remember(onSizeSelected, s) {
            SizeChipClick(onSizeSelected, s)
        }
        // The order of these modifiers matters. clip comes before background and clickable, so the
        // fill and the touch ripple follow the 6dp corners. padding comes last, so its 8dp sides
        // lie inside the tappable area. The 32dp minimums apply to the whole chip.
        val modifier = Modifier
            .defaultMinSize(minWidth = 32.dp, minHeight = 32.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(if (isSelected) colors.text else colors.stroke)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp)

        androidx.compose.foundation.layout.Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            androidx.compose.material3.Text(
                text = s,
                style = TextStyle(
                    color = if (isSelected) colors.background else colors.text,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = vazirmatn,
                ),
            )
        }
    }
}
