/*
 * A function object that, when invoked, asks BasketViewModel to delete the captured item, passing
 * its id converted to a string.
 */
package `in`.obrilor.next.ui.screens.basket

import com.example.netwokmodule.model.Output.BasketItemResponse
import `in`.obrilor.next.viewmodel.basket.BasketViewModel

/**
 * Removes the basket item.
 */
internal class RemoveBasketItem(
    private val viewModel: BasketViewModel,
    private val item: BasketItemResponse
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteProduct(item.id.toString())
    }
}
