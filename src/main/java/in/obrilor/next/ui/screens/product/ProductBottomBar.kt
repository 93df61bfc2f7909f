/*
 * Draws a full-width bottom row with a tappable wishlist heart and an add-to-basket button, both
 * colored from the theme. The caller owns the liked state and passes it in. Taps only call onLike
 * or onButtonClick, so the heart changes only when the caller recomposes with a new liked value.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.localAppColors

@Composable
fun ProductBottomBar(
    liked: Boolean = false,
    onLike: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Reads the app color set from the composition, so the bar follows whatever colors the
    // surrounding theme provides.
    val colors = localAppColors.current
    // The button is the only weighted child, so it takes all the width left after the 26 dp icon
    // and the 10 dp gap. The filled heart uses Color.Unspecified to keep its drawable's own
    // colors.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        /* Wishlist Icon */
        Icon(
            painter = painterResource(
                id = if (liked) R.drawable.ic_heart_filled
                else R.drawable.ic_like
            ),
            contentDescription = "Like",
            modifier = Modifier
                .size(26.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onLike() },
            tint = if (liked) Color.Unspecified else colors.text
        )

        /* Add to Basket */
        CustomButton(
            text = stringResource(R.string.add_to_basket),
            modifier = Modifier.weight(0.8f),
            backgroundColor = colors.red,
            onClick = onButtonClick
        )
    }
}
