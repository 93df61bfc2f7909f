/*
 * Renders one fixed-width entry for a drop-down menu: a padded title in the given colour and a
 * thin divider below it. The whole entry reacts to a tap.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** One option of a drop-down menu, with a divider below it unless [showDivider] is false. */
@Composable
fun MenuItem(
    title: String,
    color: Color = LocalAppColors.current.text,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    // The fixed 200dp width makes stacked items line up, and clickable on the Column makes the
    // divider area tappable too.
    Column(Modifier.width(200.dp).clickable(onClick = onClick)) {
        Text(
            title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            style = TextStyle(color = color, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
        // Callers pass showDivider = false on the last entry when no line should follow it.
        if (showDivider) HorizontalDivider(thickness = 0.5.dp, color = LocalAppColors.current.stroke)
    }
}
