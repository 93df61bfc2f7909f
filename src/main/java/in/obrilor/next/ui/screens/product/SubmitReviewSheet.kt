/*
 * Returns the review sheet's content as a composable lambda, so the remembered states are created
 * when the lambda runs in composition, not when SubmitReviewSheet is called. The content is a lazy
 * column holding the image pager item and then the review form item. The pager's page count is
 * taken from selectedSku's images, while the pager item renders currentSku's images.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus

import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal fun SubmitReviewSheet(
    currentSku: State<Skus>,
    product: State<SingleProductResponse>,
    viewModel: SingleProductViewModel,
    id: String,
    selectedSku: State<Skus?>,
): @Composable () -> Unit {
    return {
        val colors = LocalAppColors.current
        val context = LocalContext.current
        val currentSkuValue = selectedSku.value
        // A null selectedSku gives no images and a page count of 0.
        val productImages = currentSkuValue?.images.orEmpty()
        val listState = rememberLazyListState()
        // Keyed on the image list, so a new list yields a lambda that returns the new list's size.
        val pageCount = remember(productImages) { { productImages.size } }
        val pagerState = rememberPagerState(pageCount = pageCount)
        // Starts empty and is handed to SubmitReviewForm as its text state, so it holds the typed
        // review. It has no key and lives only while this content stays composed.
        val openShareSheetState = remember { mutableStateOf("") }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .background(colors.background),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item(
                content = { SubmitReviewImagePager(
                    listState,
                    pagerState,
                    currentSku,
                    context
                )(this) }
            )

            item(
                content = { SubmitReviewForm(
                    colors,
                    viewModel,
                    id,
                    product,
                    openShareSheetState
                )(this) }
            )
        }
    }
}
