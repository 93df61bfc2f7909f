/*
 * Draws the product screen's top bar as a full-width row with a back button on the left and, on
 * the right, a cluster of an expandable search field, a cart icon and a share icon. The bar keeps
 * no state of its own. The caller owns the query text and the expanded flag, and receives every
 * change through the callbacks. While search is expanded, the back button is hidden and the search
 * field stretches across the free width.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.components.ExpandableSearchView
import `in`.obrilor.next.ui.components.ShoppingCart
import `in`.obrilor.next.ui.theme.LocalAppColors

@Composable
fun ProductTopBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onSearchActiveStateChange: (Boolean) -> Unit,
    isSearchExpanded: Boolean,
    isCartEmpty: Boolean = true,
    onCartClick: () -> Unit,
    onShareClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // Colors come from a composition local, so the background, cart and share tint follow
    // whichever theme encloses the bar.
    val appColors = LocalAppColors.current

    // The background comes before statusBarsPadding, so its color also fills the status-bar inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors.background)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button animates out while search is expanded, leaving its space to the search
        // field.
        AnimatedVisibility(visible = !isSearchExpanded) {
            IconButton(onClick = { onBackClick() }) {
                ProductTopBarBackIcon(appColors)()
            }
        }

        // When collapsed, the gap after the back button is a fixed 8dp. When expanded, a weighted
        // spacer takes a share of the leftover width instead.
        if (!isSearchExpanded) {
            Spacer(modifier = Modifier.width(8.dp))
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }

        // spacedBy with Alignment.End packs the children against the right edge with 7dp between
        // them. The 10dp end padding keeps the share icon off the screen edge.
        Row(
            modifier = Modifier
                .padding(end = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ExpandableSearchView(
                searchDisplay = searchQuery,
                onSearchDisplayChanged = { onSearchQueryChange(it) },
                onSearchDisplayClosed = { onSearchQueryChange("") },
                expanded = isSearchExpanded,
                onExpandedChange = { onSearchActiveStateChange(it) },
                modifier = Modifier.then(
                    if (isSearchExpanded) Modifier.weight(1f) else Modifier.wrapContentWidth()
                )
            )

            // isCartEmpty defaults to true, so a caller that omits it gets the empty-cart look.
            ShoppingCart(
                isEmpty = isCartEmpty,
                color = appColors.text,
                onClick = { onCartClick() },
            )

            Spacer(modifier = Modifier.width(2.dp))

            // The clip comes before clickable, so the touch ripple stays inside the 8dp rounded
            // corners. The 26dp box leaves a 1dp margin around the 24dp icon.
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onShareClick() },
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material3.Icon(
                    painter = androidx.compose.ui.res.painterResource(id = `in`.obrilor.next.R.drawable.ic_share_2),
                    contentDescription = "Share",
                    modifier = Modifier.size(24.dp),
                    tint = appColors.textGray
                )
            }
        }
    }
}
