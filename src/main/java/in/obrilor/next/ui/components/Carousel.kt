/*
 * Lays out one card per string in a horizontal pager, each card showing the same placeholder image
 * above its string. The page count tracks items.size. Each page scales itself from the pager's
 * current page and scroll fraction, so cards shrink smoothly as they move away from the centre.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import kotlin.math.absoluteValue

/** Horizontal pager of cards, one per item; the cards beside the current one are shrunk. */
@Composable
fun Carousel(items: List<String>, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // The pager reads this count lambda, so an empty list gives zero pages and nothing is drawn.
    val pagerState = rememberPagerState { items.size }
    // The 64 dp side padding narrows each page so parts of the neighbouring cards stay visible at
    // both edges.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 64.dp),
        pageSpacing = 12.dp,
    ) { page ->
        val offset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
        // Offset is the page's distance from the current position, clamped to 0..1, and it shrinks
        // both axes by up to 15%. With current page 2 scrolled 0.4 toward page 3, page 3 gets |−1
        // + 0.4| = 0.6 and scale 0.91, while pages two or more away stay at 0.85.
        Column(
            Modifier
                .fillMaxWidth()
                .height(220.dp)
                .graphicsLayer { scaleX = 1f - offset * 0.15f; scaleY = 1f - offset * 0.15f }
                .clip(RoundedCornerShape(12.dp))
                .border(0.5.dp, colors.stroke, RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            Image(painterResource(R.drawable.placeholder), null, Modifier.size(72.dp).clip(CircleShape))
            Text(items[page], style = TextStyle(color = colors.text, fontSize = 14.sp, fontFamily = vazirmatn))
        }
    }
}
