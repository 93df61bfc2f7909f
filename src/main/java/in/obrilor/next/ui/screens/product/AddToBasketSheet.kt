/*
 * Shows the add-to-basket dialog for one of two flows, quick add or the regular product page,
 * picking every displayed value from either the quick-add State or its regular twin according to
 * isQuickAddToBasketDelegate. While quick add is on and its product is still loading, a centered
 * spinner replaces the dialog. The color, size and add-to-cart callbacks forward to
 * SingleProductViewModel and read the flag and product states when they fire, not when they were
 * built, so a tap reaches the flow that is current at that moment. Because invoke reads each
 * State's value, Compose recomposes the sheet whenever any of them changes.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus
import `in`.obrilor.next.ui.components.AddToBasketDialog
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.viewmodel.SingleProductViewModel

/**
 * Each quick-add State is paired with a regular one of the same type, and the owner supplies both
 * so one sheet can serve either flow.
 */
internal class AddToBasketSheet(
    private val viewModel: SingleProductViewModel,
    private val isQuickAddToBasketDelegate: State<Boolean>,
    private val quickAddProductDelegate: State<SingleProductResponse?>,
    private val productDelegate: State<SingleProductResponse?>,
    private val quickAddSelectedSkuDelegate: State<Skus?>,
    private val selectedSkuDelegate: State<Skus?>,
    private val isProductLoadingDelegate: State<Boolean>,
    private val quickAddCurrentSkuDelegate: State<Skus?>,
    private val currentSkuDelegate: State<Skus?>,
    private val quickAddAvailableColorsDelegate: State<List<String>>,
    private val availableColorsDelegate: State<List<String>>,
    private val quickAddAvailableSizesDelegate: State<List<String>>,
    private val availableSizesDelegate: State<List<String>>,
    private val quickAddSelectedColorDelegate: State<String?>,
    private val selectedColorDelegate: State<String?>,
    private val quickAddSelectedSizeDelegate: State<String?>,
    private val selectedSizeDelegate: State<String?>
) {

    @Composable
    operator fun invoke() {
        // The loading flag only matters in quick add: with quick add off the dialog shows even
        // while loading, and with quick add on and loading true the else branch shows the spinner.
        if (!isQuickAddToBasketDelegate.value ||
            !isProductLoadingDelegate.value) {
            val product: SingleProductResponse? = if (isQuickAddToBasketDelegate.value)
                quickAddProductDelegate.value
            else
                productDelegate.value
            val sku: Skus? = if (isQuickAddToBasketDelegate.value)
                quickAddCurrentSkuDelegate.value
            else
                currentSkuDelegate.value
            // sku holds the current SKU and sku1 the selected one; they come from different states
            // and go to the dialog as separate arguments.
            val sku1: Skus? = if (isQuickAddToBasketDelegate.value)
                quickAddSelectedSkuDelegate.value
            else
                selectedSkuDelegate.value
            val availableColors: List<String> =
                if (isQuickAddToBasketDelegate.value)
                    quickAddAvailableColorsDelegate.value
                else
                    availableColorsDelegate.value
            val availableSizes: List<String> =
                if (isQuickAddToBasketDelegate.value)
                    quickAddAvailableSizesDelegate.value
                else
                    availableSizesDelegate.value
            val selectedColor: String? =
                if (isQuickAddToBasketDelegate.value) quickAddSelectedColorDelegate.value
                else selectedColorDelegate.value
            val selectedSize: String? =
                if (isQuickAddToBasketDelegate.value) quickAddSelectedSizeDelegate.value
                else selectedSizeDelegate.value
            val viewModel = viewModel
            val delegate = isQuickAddToBasketDelegate
            // The lambda reads delegate.value when it runs, so the flag sent with the color is the
            // one in effect at tap time.
            val onColorSelected: (String) -> Unit = { selectedColor: String ->
                viewModel.onColorSelected(
                    selectedColor,
                    delegate.value
                )
            }
            val viewModel2 = viewModel
            val delegate2 = isQuickAddToBasketDelegate
            val onSizeSelected: (String) -> Unit = { selectedSize: String ->
                viewModel2.onSizeSelected(
                    selectedSize,
                    delegate2.value
                )
            }
            val viewModel3 = viewModel
            val delegate3 = isQuickAddToBasketDelegate
            val delegate4 = quickAddProductDelegate
            val delegate5 = productDelegate
            val delegate6 = quickAddSelectedSkuDelegate
            val delegate7 = selectedSkuDelegate
            // The lambda resolves the product and SKU at call time. The chosen product must be
            // non-null then, and a missing selected SKU sends an empty id to addToBasket.
            val onAddToCart: (Int) -> Unit = { quantity: Int ->
                val response = (if (delegate3.value) {
                    delegate4.value
                } else {
                    delegate5.value
                })!!
                viewModel3.addToBasket(
                    response, if (delegate3.value) {
                        delegate6.value?.id ?: ""
                    } else {
                        delegate7.value?.id ?: ""
                    }, quantity
                )
            }

            // A null product shows an empty name.
            AddToBasketDialog(
                product?.name ?: "",
                sku,
                sku1,
                availableColors,
                availableSizes,
                selectedColor,
                selectedSize,
                onColorSelected,
                onSizeSelected,
                onAddToCart
            )
        } else {
            // Quick add shows a spinner while its product is still loading
            val modifier = Modifier.fillMaxWidth().height(300.dp)
            val center = Alignment.Center

            // The spinner sits centered in a full-width box of fixed 300dp height.
            Box(modifier, center) {
                CustomLoading()
            }
        }
    }
}
