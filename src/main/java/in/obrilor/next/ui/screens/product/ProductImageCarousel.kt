/*
 * Shows the current SKU's images in a 500dp full-width horizontal pager inside a lazy list item,
 * followed by page dots. The pager's position lives in the pagerState passed in, and
 * parallaxLazyModifier ties the pager's offset to the surrounding LazyListState. A tap on a page
 * writes that page into fullScreenInitialPageDelegate and sets showFullScreenCarouselDelegate to
 * true. These are the only two states the class changes, and their owner decides what opens.
 * Images are re-read from currentSkuDelegate on every recomposition.
 */
package `in`.obrilor.next.ui.screens.product

import android.content.Context
import `in`.obrilor.next.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.netwokmodule.model.Output.Skus
import `in`.obrilor.next.utils.parallaxLazyModifier

internal class ProductImageCarousel(
    private val pagerState: PagerState,
    private val lazyListState: LazyListState,
    private val currentSkuDelegate: State<Skus?>,
    private val context: Context,
    private val fullScreenInitialPageDelegate: MutableIntState,
    private val showFullScreenCarouselDelegate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val currentSku = currentSkuDelegate.value
        // A null SKU gives an empty image list.
        val images = currentSku?.images ?: emptyList()

        val initialPageProvider = fullScreenInitialPageDelegate
        val showFullScreenCarouselState = showFullScreenCarouselDelegate
        val currentContext = context

        val pagerModifier = Modifier
            .height(500.dp)
            .fillMaxWidth()
            .parallaxLazyModifier(
                listState = lazyListState,
                parallaxOffset = 2
            )

        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier
        ) { page ->
            // Tapping an image opens the full-screen carousel at that page
            val clickableModifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = remember(page) {
                        {
                            // The start page is written before the flag, so a reader reacting to
                            // the flag already finds the tapped page.
                            initialPageProvider.intValue = page
                            showFullScreenCarouselState.value = true
                        }
                    }
                )

            // page must be a valid index into images, so the page count in pagerState has to
            // follow the SKU's image list.
            val request = ImageRequest.Builder(currentContext)
                .data(images[page].url)
                .crossfade(false)
                .build()

            AsyncImage(
                model = request,
                contentDescription = "Product Image $page",
                modifier = clickableModifier,
                placeholder = painterResource(
                    R.drawable.placeholder_loading
                ),
                error = painterResource(R.drawable.placeholder),
                contentScale = ContentScale.FillBounds
            )
        }

        val indicatorModifier = Modifier.padding(vertical = 8.dp)
        PagerIndicator(
            pagerState = pagerState,
            modifier = indicatorModifier
        )
    }
}
