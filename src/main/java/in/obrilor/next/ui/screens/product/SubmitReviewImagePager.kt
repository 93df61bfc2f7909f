/*
 * Shows the current SKU's images as one lazy-list item: a horizontal pager with a PagerIndicator
 * under it, both driven by the pagerState passed in. The page count comes from that state rather
 * than from the image list read here, so the caller must keep the two in step.
 */
package `in`.obrilor.next.ui.screens.product

import android.content.Context
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.Skus
import `in`.obrilor.next.utils.parallaxLazyModifier

internal class SubmitReviewImagePager(
    private val lazyListState: LazyListState,
    private val pagerState: PagerState,
    private val currentSkuState: State<Skus?>,
    private val context: Context
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val currentSku = currentSkuState.value
        // A null SKU yields an empty list.
        val imageList = currentSku?.images ?: emptyList()
        // Exactly one image fills the width with no padding and no gap. Any other count, zero
        // included, uses 220dp pages with 8dp side padding and 4dp gaps. These pages snap to the
        // centre, so neighbouring pages can show at the edges.
        val pagerWidth = if (imageList.size == 1) PageSize.Fill else PageSize.Fixed(220.dp)
        val pagerPadding = if (imageList.size == 1) {
            PaddingValues(0.dp)
        } else {
            PaddingValues(horizontal = 8.dp)
        }
        val pagerSpacing = if (imageList.size == 1) {
            0.dp
        } else {
            4.dp
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .height(278.dp)
                .fillMaxWidth()
                .parallaxLazyModifier(lazyListState, 2),
            contentPadding = pagerPadding,
            pageSize = pagerWidth,
            pageSpacing = pagerSpacing,
            snapPosition = SnapPosition.Center,
            pageContent = { page -> SubmitReviewImagePage(context, imageList)(this, page) }
        )
        PagerIndicator(
            pagerState,
            Modifier.padding(vertical = 8.dp),
        )
    }

}
