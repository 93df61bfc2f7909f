/*
 * Lazy list item that reads the product State and hands its description blocks to MoreDetail; the
 * product must already be loaded when this composes.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.netwokmodule.model.Output.SingleProductResponse

internal class ProductDescriptionItem(
    private val product: State<SingleProductResponse?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        val productValue = product.value!!
        MoreDetail(
            description = productValue.descriptions,
        )
    }
}
