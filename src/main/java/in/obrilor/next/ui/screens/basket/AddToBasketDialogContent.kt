/*
 * Fills the add-to-basket modal, using isProductLoading to choose between a fixed-height spinner
 * and AddToBasketDialog. The dialog reads its product, SKU, colour and size values from States. It
 * sends colour, size and add actions back to BasketViewModel, which is expected to update those
 * States in turn.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus
import `in`.obrilor.next.ui.components.AddToBasketDialog
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.viewmodel.basket.BasketViewModel

/**
 * Content of the add-to-basket dialog.
 */
internal class AddToBasketDialogContent(
    private val viewModel: BasketViewModel,
    private val product: State<SingleProductResponse?>,
    private val selectedSku: State<Skus?>,
    private val isProductLoading: State<Boolean>,
    private val currentSku: State<Skus?>,
    private val availableColors: State<List<String>>,
    private val availableSizes: State<List<String>>,
    private val selectedColor: State<String?>,
    private val selectedSize: State<String?>
) {

    /**
     * Every State is read during composition, so any change in the view model's flows recomposes
     * this content.
     */
    @Composable
    operator fun invoke() {
        //Dialog to add to basket
        // Single Dialog handling both product loading and product display
        if (isProductLoading.value) {
            // A fixed 300dp box keeps the sheet from collapsing while the product loads.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                contentAlignment = Alignment.Center
            ) {
                CustomLoading()
            }
        } else {
            // A null product shows an empty name instead of hiding the dialog.
            AddToBasketDialog(
                productName = product.value?.name ?: "",
                currentSku = currentSku.value,
                selectedSku = selectedSku.value,
                availableColors = availableColors.value,
                availableSizes = availableSizes.value,
                selectedColor = selectedColor.value,
                selectedSize = selectedSize.value,
                onColorSelected = remember(viewModel) { { color: String -> viewModel.onColorSelected(color) } },
                onSizeSelected = remember(viewModel) { { size: String -> viewModel.onSizeSelected(size) } },
                onAddToBasket = remember(viewModel, product, selectedSku) {
                    { quantity: Int ->
                        val productResponse = product.value!!
                        // Pressing add needs a loaded product, because the !! throws on null; a
                        // missing SKU is sent as an empty id together with the chosen quantity.
                        viewModel.addToBasket(productResponse, selectedSku.value?.id ?: "", quantity)
                    }
                }
            )
        }
    }
}
