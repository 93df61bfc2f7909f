/*
 * Renders the size picker row, reading the available sizes and the chosen size from state and
 * reporting a pick back to the view model.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal class ProductSizeItem(
    private val viewModel: SingleProductViewModel,
    private val availableSizes: State<List<String>>,
    private val selectedSize: State<String?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        val sizes = availableSizes.value
        // ProductSizeSection always receives a non-null value; when nothing is selected, null
        // becomes an empty string.
        val chosenSize = selectedSize.value.orEmpty()
        val onSelectedSize =
            remember(viewModel) {
                { value: String -> viewModel.onSizeSelected(value) }
            }

        ProductSizeSection(
            sizes = sizes,
            selectedSize = chosenSize,
            onSizeSelected = onSelectedSize,
        )
    }
}
