/*
 * Fills the add-to-basket modal. While the product is loading, it shows a spinner in a 300 dp tall
 * full-width box; otherwise it reads every state once per composition and hands the values to
 * AddToBasketDialog. Colour picks, size picks and the final confirm go to ShopViewModel callbacks,
 * and the selected values shown come back only through the State parameters.
 */
package `in`.obrilor.next.ui.screens.shop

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
import `in`.obrilor.next.viewmodel.shop.ShopViewModel

internal class ShopAddToBasketContent(
    private val viewModel: ShopViewModel,
    private val productState: State<SingleProductResponse?>,
    private val selectedSkuState: State<Skus?>,
    private val isProductLoadingState: State<Boolean>,
    private val currentSkuState: State<Skus?>,
    private val availableColorsState: State<List<String>>,
    private val availableSizesState: State<List<String>>,
    private val selectedColorState: State<String?>,
    private val selectedSizeState: State<String?>,
) {

    @Composable
    operator fun invoke() {
        if (isProductLoadingState.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                contentAlignment = Alignment.Center
            ) {
                CustomLoading()
            }
        } else {
            val productItem = productState.value
            // A missing product yields an empty name rather than failing.
            val productName = productItem?.name ?: ""
            val currentSku = currentSkuState.value
            val selectedSku = selectedSkuState.value

            val availableColors = availableColorsState.value
            val availableSizes = availableSizesState.value

            val currentSelectedColor = selectedColorState.value
            val currentSelectedSize = selectedSizeState.value

            // These lambdas are remembered per view model, so the dialog gets the same instances
            // across recompositions.
            val onSelectColor = remember(viewModel) { { color: String -> viewModel.onColorSelected(color) } }
            val onSelectSize = remember(viewModel) { { size: String -> viewModel.onSizeSelected(size) } }
            // Reads the product and the selected SKU at confirm time, not at composition.
            // productState.value must be non-null then or the !! throws, and with no SKU selected
            // an empty id is sent along with the quantity.
            val onConfirmAdd = remember(viewModel, productState, selectedSkuState) {
                { qty: Int ->
                    viewModel.addToBasket(productState.value!!, selectedSkuState.value?.id ?: "", qty)
                }
            }

            AddToBasketDialog(
                productName = productName,
                currentSku = currentSku,
                selectedSku = selectedSku,
                availableColors = availableColors,
                availableSizes = availableSizes,
                selectedColor = currentSelectedColor,
                selectedSize = currentSelectedSize,
                onColorSelected = onSelectColor,
                onSizeSelected = onSelectSize,
                onAddToBasket = onConfirmAdd
            )
        }
    }
}
