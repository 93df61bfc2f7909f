/*
 * Draws a 32dp clickable basket button: a 24dp outlined cart icon centred in a rounded box, with a
 * small red dot added at the top end when the basket has items. The caller owns both the empty
 * flag and the click, so nothing here reads or changes basket data.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.theme.LocalAppColors

/** Basket icon; a dot marks a basket that is not empty. */
@Composable
fun ShoppingCart(
    isEmpty: Boolean = true,
    color: Color = LocalAppColors.current.text,
    onClick: () -> Unit,
) {
    // Clip comes before clickable, so the press ripple is cut to the 8dp rounded corners.
    Box(
        Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Outlined.ShoppingCart, contentDescription = "Basket", tint = color, modifier = Modifier.size(24.dp))
        if (!isEmpty) {
            // Aligned TopEnd inside the 32dp box, so the 8dp dot overlaps the icon's corner
            // instead of pushing it aside.
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .background(LocalAppColors.current.red, CircleShape)
            )
        }
    }
}
