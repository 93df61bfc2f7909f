/*
 * Holds checkout state: shipping labels, the basket and default address from their managers, and
 * flows for loading, order ID and navigation. createOrder builds a request from the default
 * address and a shipping index and sends it through the repository. On success it records the
 * order ID, signals the next page and reloads the basket.
 */
package `in`.obrilor.next.viewmodel.basket

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateOrderBody
import com.example.netwokmodule.repository.OrderRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.R
import `in`.obrilor.next.manager.AddressManager
import `in`.obrilor.next.manager.BasketManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CreateOrderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val orderRepository: OrderRepository,
    private val basketManager: BasketManager, addressManager: AddressManager
) : ViewModel() {

    /**
     * Indexes 0 to 2 line up with the codes chosen in createOrder and with shippingDesc.
     */
    val shippingOptions = listOf(
        context.getString(R.string.receive_in_person),
        context.getString(R.string.send_with_courier),
        context.getString(R.string.send_with_post)
    )

    val shippingDesc = listOf(
        context.getString(R.string.cytevik_shop),
        context.getString(R.string.shipping_desc),
        context.getString(R.string.shipping_desc2)
    )

    val basket = basketManager.basket
    val address = addressManager.defaultAddress
    private val _goToNextPage = MutableStateFlow(false)
    val goToNextPage = _goToNextPage
    private val _orderId = MutableStateFlow<String?>(null)
    val orderId = _orderId
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading

    /**
     * Selected shipping index; createOrder takes its index as a parameter instead of reading this.
     */
    private val _shippingMethode = MutableStateFlow(0)
    val shippingMethode = _shippingMethode

    fun createOrder(method: Int) {
        _isLoading.value = true
        viewModelScope.launch {
            val body = CreateOrderBody().apply {
                // Without a default address the ID sent is "0".
                addressID = address.value?.id ?: "0"
                // Any index outside 0 to 2 sends an empty shipping method; for example, 3 gives
                // "".
                shippingMethod = when (method) {
                    0 -> "IN_PERSON"
                    1 -> "COURIER"
                    2 -> "POST"
                    else -> ""
                }
            }
            when (val res = orderRepository.create(body)) {
                is UiState.Success -> {
                    val orderResponse = res.data
                    _orderId.value = orderResponse.id
                    _goToNextPage.value = true
                    _isLoading.value = false
                    // The basket is reloaded only after the order has been created.
                    basketManager.loadBasket()
                }

                is UiState.Loading -> {}

                is UiState.Error -> {
                    _goToNextPage.value = false
                    _isLoading.value = false
                }
            }
        }
    }

    fun updateShippingMethode(methode: Int) {
        _shippingMethode.value = methode
    }


}
