/*
 * Draws a 56 dp top bar whose back icon and centred title give way to a search field when search
 * is on and active. The caller owns all search state: the header shows query and searchActive and
 * reports edits, activation and cancel through callbacks.
 */
package `in`.obrilor.next.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** Top bar with a back (or close) icon and a centred title; with [showSearch] it carries an expandable search field. */
@Composable
fun CustomHeader(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes iconRes: Int = R.drawable.ic_back,
    showSearch: Boolean = false,
    query: String = "",
    searchActive: Boolean = false,
    onQueryChanged: (String) -> Unit = {},
    onSearchActive: (Boolean) -> Unit = {},
    onCancelClick: () -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onBackClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Background comes before padding, so it also fills paddingValues (for example a status bar
    // inset), while height applies inside it. A 24 dp top padding makes the bar 80 dp in total.
    Box(
        modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(paddingValues)
            .height(56.dp)
    ) {
        // Only the combination of showSearch and searchActive hides the icon and title, leaving
        // the field the whole row. With search off, searchActive has no effect.
        if (!(showSearch && searchActive)) {
            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(iconRes), contentDescription = "Back", tint = colors.text)
            }
            // The 56 dp inset on both sides keeps a long, ellipsized title clear of the icon
            // button at the start while keeping it centred.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = vazirmatn)
            )
        }
        if (showSearch) {
            // Collapsed, the field sits at the end edge at its own width. Once searchActive is
            // true it fills the row, and closing it calls onCancelClick.
            ExpandableSearchView(
                searchDisplay = query,
                onSearchDisplayChanged = onQueryChanged,
                onSearchDisplayClosed = onCancelClick,
                expanded = searchActive,
                onExpandedChange = onSearchActive,
                modifier = Modifier.align(Alignment.CenterEnd).then(if (searchActive) Modifier.fillMaxWidth() else Modifier),
            )
        }
    }
}
