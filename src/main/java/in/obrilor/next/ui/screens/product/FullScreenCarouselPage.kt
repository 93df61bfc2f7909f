/*
 * Renders one page of the full-screen image pager. The image at index page loads through Coil
 * without crossfade, showing the loading placeholder while it fetches and the other placeholder on
 * failure. Fit scaling keeps the whole image visible inside the page.
 */
package `in`.obrilor.next.ui.screens.product

import `in`.obrilor.next.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.netwokmodule.model.Output.Image

internal class FullScreenCarouselPage(
    private val images: List<Image>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        val modifier = Modifier.fillMaxSize()
        val context = LocalContext.current
        // page must be a valid index into images, so the pager's page count has to match the list.
        val request = ImageRequest.Builder(context)
            .data(images[page].url)
            .crossfade(false)
            .build()
        val placeholderLoading = painterResource(R.drawable.placeholder_loading)
        val placeholderError = painterResource(R.drawable.placeholder)
        AsyncImage(
            model = request, contentDescription = "Full screen image $page",
            modifier = modifier,
            placeholder = placeholderLoading,
            error = placeholderError,
            contentScale = ContentScale.Fit
        )
    }
}
