/*
 * Renders the product title block as a lazy-list item from the current product and SKU. Either may
 * be null and is passed on as is, and the scope argument is not used.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus

internal class ProductTitleItem(
    private val product: State<SingleProductResponse?>,
    private val currentSku: State<Skus?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        ProductTitleSection(
            product = product.value,
            currentSku = currentSku.value,
        )
    }
}
