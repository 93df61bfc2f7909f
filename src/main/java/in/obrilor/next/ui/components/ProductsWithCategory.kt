/*
 * Shows a row of selectable category chips above a content area that takes the remaining height.
 * The selected index lives in local state, seeded from the first category flagged active. A tap
 * updates that index before calling onCategoryClick. In scroll mode the chips keep their own width
 * and the row scrolls sideways; otherwise each chip gets an equal share of the width.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * A row of category chips over [content]; tapping a chip selects it and calls [onCategoryClick].
 * Without [scrollable] the chips share the width equally.
 */
@Composable
fun ProductsWithCategory(
    borderColor: Color = LocalAppColors.current.stroke,
    scrollable: Boolean = true,
    unselectedBackground: Color = LocalAppColors.current.background,
    selectedBackground: Color = LocalAppColors.current.text,
    selectedTextStyle: TextStyle = TextStyle(
        color = LocalAppColors.current.background, fontSize = 10.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn
    ),
    unselectedTextStyle: TextStyle = TextStyle(
        color = LocalAppColors.current.gray, fontSize = 10.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn
    ),
    categories: List<ServiceCategoryResponse>,
    onCategoryClick: (ServiceCategoryResponse) -> Unit,
    content: @Composable () -> Unit,
) {
    // remember is keyed on categories, so a new list resets the selection. indexOfFirst returns -1
    // when none is active, and coerceAtLeast turns that into 0. For example, flags false, true,
    // false select index 1, and all false selects index 0.
    var selected by remember(categories) { mutableIntStateOf(categories.indexOfFirst { it.isActive }.coerceAtLeast(0)) }
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            Modifier
                .fillMaxWidth()
                .then(if (scrollable) Modifier.horizontalScroll(rememberScrollState()) else Modifier)
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Chips are matched to selection by position, so reordering the same list without
            // replacing it moves the highlight to whichever chip is now at that index.
            categories.forEachIndexed { index, category ->
                val isSelected = index == selected
                Row(
                    (if (scrollable) Modifier else Modifier.weight(1f))
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (isSelected) selectedBackground else unselectedBackground)
                        .border(0.5.dp, if (isSelected) selectedBackground else borderColor, RoundedCornerShape(6.dp))
                        .clickable {
                            // The highlight changes locally before the callback runs. The parent
                            // does not have to feed the choice back, and cannot block it from
                            // here.
                            selected = index
                            onCategoryClick(category)
                        }
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val style = if (isSelected) selectedTextStyle else unselectedTextStyle
                    // icon is passed to painterResource, so it must be a drawable resource. It is
                    // tinted with the current text colour so it follows selection.
                    category.icon?.let { Icon(painterResource(it), null, Modifier.size(14.dp), tint = style.color) }
                    Text(category.name, style = style.copy(textAlign = TextAlign.Center), maxLines = 1)
                }
            }
        }
        // Weight 1f in a fillMaxSize column gives the content all height below the chips.
        Box(Modifier.weight(1f)) { content() }
    }
}
