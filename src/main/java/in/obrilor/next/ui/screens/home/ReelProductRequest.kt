package `in`.obrilor.next.ui.screens.home

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Requests the product for this page once the pager has settled on it.
internal class ReelProductRequest(
    private val pagerState: PagerState,
    private val page: Int,
    private val productId: String?,
    private val onProductRequest: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the settled page requests its product, so pages passed over during a fling request
     * nothing. A null or empty id is skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.settledPage == page) {
            if (!productId.isNullOrEmpty()) {
                onProductRequest(productId)
            }
        }
    }
}
