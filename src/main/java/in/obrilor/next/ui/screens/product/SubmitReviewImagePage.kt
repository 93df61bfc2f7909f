/*
 * Draws one page of the review image pager: the image at index page in images, loaded with Coil
 * and cropped to fill the page. It shows placeholder_loading while loading and placeholder if
 * loading fails.
 */
package `in`.obrilor.next.ui.screens.product

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.example.netwokmodule.model.Output.Image

import `in`.obrilor.next.R

internal class SubmitReviewImagePage(
    private val context: Context,
    private val images: List<Image>,
) {
  @Composable
  operator fun invoke(pagerScope: PagerScope, page: Int) {
    // page must be a valid index into images. Crossfade is off, so the loaded image replaces the
    // placeholder at once. The empty clickable takes taps without acting on them.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(images[page].url)
            .crossfade(false)
            .build(),
        contentDescription = "Product Image $page",
        modifier = Modifier
            .fillMaxSize()
            .clickable {},
        placeholder = painterResource(R.drawable.placeholder_loading),
        error = painterResource(R.drawable.placeholder),
        contentScale = ContentScale.Crop,
    )
  }
}
