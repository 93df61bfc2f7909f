/*
 * Wraps ProductBottomBar in a vertical visibility animation and maps its like and add-to-basket
 * actions to the view model. Both actions do nothing while the product is null.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.viewmodel.SingleProductViewModel

/** Bottom bar of the single product screen, hidden while searching, loading or on error. */
internal class SingleProductBottomBar(
    private val isSearchActiveState: State<Boolean>,
    private val isLoadingState: State<Boolean>,
    private val isErrorState: State<Boolean>,
    private val productState: State<SingleProductResponse?>,
    private val viewModel: SingleProductViewModel,
) {
    /**
     * The like action sends the opposite of the product's current isLike, so the shown state comes
     * back through the view model rather than being toggled here. With no product, the bar shows
     * as not liked.
     */
    @Composable
    operator fun invoke() {
        VerticalAnimationVisibility(
            isVisible = !isSearchActiveState.value &&
                    !isLoadingState.value &&
                    !isErrorState.value,
            content = {
                ProductBottomBar(
                    liked = productState.value?.isLike ?: false,
                    onLike = {
                        productState.value
                            ?.let { product ->
                                viewModel.likeProduct(
                                    productId = product.id,
                                    isLike = !product.isLike,
                                )
                            }
                    },
                    onButtonClick = {
                        productState.value
                            ?.let {
                                // Quick-add is set to false before the modal opens, so the sheet
                                // uses this page's product and SKU. The similar-product card sets
                                // it to true instead.
                                viewModel.quickAddToBasket(state = false)
                                viewModel.addToBasketModalState(true)
                            }
                    },
                )
            },
        )
    }
}
