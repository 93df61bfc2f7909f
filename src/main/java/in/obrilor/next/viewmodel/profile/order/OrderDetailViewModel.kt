/*
 * Holds one order for a detail screen and lets the user edit its item quantities in memory.
 * loadOrder fetches the order by id through the repository, publishes it in the order flow and
 * then clears the loading flag. increase, decrease and deleteProduct each read the current order,
 * build a changed copy of its item list and total, and replace the flow value, so observers get a
 * new object on each edit. None of the edit methods call the repository.
 */
package `in`.obrilor.next.viewmodel.profile.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.OrderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDetailViewModel @Inject constructor(private val orderRepository: OrderRepository) :
    ViewModel() {

    /**
     * Starts as an empty OrderResponse, which observers see until a load succeeds, and keep seeing
     * if it does not.
     */
    private val _order = MutableStateFlow(OrderResponse())
    val order = _order

    /**
     * Starts true, and only loadOrder sets it to false.
     */
    private val _isLoading =MutableStateFlow(true)
    val isLoading =_isLoading

    fun loadOrder(orderId: String) {
        viewModelScope.launch {
            // Any non-success result leaves the current order untouched, and the loading flag is
            // still cleared afterwards.
            when (val response = orderRepository.byID(orderId)) {
                is UiState.Success -> {
                    val order = response.data
                    _order.value = order
                }

                else -> {}
            }
            _isLoading.value =false
        }
    }

    fun increase(productId: String) {
        val currentOrder = _order.value
        val index = currentOrder.orderItems.indexOfFirst { it.id == productId }

        if (index != -1) {
            val item = currentOrder.orderItems[index]
            val updatedCartItem = item.copy(quantity = item.quantity + 1)

            // Create a new list with the updated cart item
            val updatedCartItems = currentOrder.orderItems.toMutableList()
            updatedCartItems[index] = updatedCartItem

            // Create a new cart with the updated list of cart items and update the state
            val totalPrice = currentOrder.totalPrice + (item.itemPrice)
            // The total grows by one unit price: quantity 2 at 50 with a total of 100 becomes
            // quantity 3 with a total of 150.
            _order.value = currentOrder.copy(
                orderItems = updatedCartItems,
                totalPrice = totalPrice
            )
        }
    }

    fun decrease(productId: String) {
        val currentOrder = _order.value
        val index = currentOrder.orderItems.indexOfFirst { it.id == productId }
        if (index != -1) {
            // A quantity of one or less removes the item instead, so this path never takes a
            // quantity below one.
            if (currentOrder.orderItems[index].quantity <= 1) {
                deleteProduct(productId)
                return
            }
            val item = currentOrder.orderItems[index]
            val updatedCartItem = item.copy(quantity = item.quantity - 1)

            // Create a new list with the updated cart item
            val updatedCartItems = currentOrder.orderItems.toMutableList()
            updatedCartItems[index] = updatedCartItem

            // Create a new cart with the updated list of cart items and update the state
            val totalPrice = currentOrder.totalPrice - (item.itemPrice)
            _order.value = currentOrder.copy(
                orderItems = updatedCartItems,
                totalPrice = totalPrice
            )
        }
    }


    fun deleteProduct(productId: String) {
        val currentOrder = _order.value
        val item = currentOrder.orderItems.firstOrNull { it.id == productId }

        if (item != null) {
            val updatedCartItems = currentOrder.orderItems.filter { it.id != productId }
            // Subtracts the whole line value, so 3 units at 50 takes 150 off the total. An unknown
            // id changes nothing.
            val totalPrice = currentOrder.totalPrice - item.itemPrice * item.quantity
            _order.value = currentOrder.copy(
                orderItems = updatedCartItems,
                totalPrice = totalPrice
            )
        }
    }


}
