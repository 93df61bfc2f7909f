package `in`.obrilor.next.ui.screens.basket

import com.example.netwokmodule.model.Output.BasketItemResponse
import `in`.obrilor.next.viewmodel.basket.BasketViewModel

/**
 * Increases the quantity of the basket item by one.
 */
internal class IncreaseBasketItemQuantity(
    private val viewModel: BasketViewModel,
    private val item: BasketItemResponse
) : () -> Unit {
    override fun invoke() {
        // quantity!! throws when quantity is null. For example, a quantity of 3 is sent as 4, with
        // the item id as text.
        viewModel.editProductQuantity(item.quantity!! + 1, item.id.toString())
    }
}
