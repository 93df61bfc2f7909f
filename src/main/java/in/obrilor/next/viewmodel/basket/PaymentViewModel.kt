/*
 * Drives a payment screen for one order. getOrder loads the order into orderInfo, and the three
 * pay paths (free confirmation, wallet coins, online gateway) read its id and price from there at
 * call time, so getOrder should succeed before any of them runs. Each pay path sets payStatus to
 * LOADING at once, then to ERROR with a snackbar event on failure, or to SUCCESSFUL on success;
 * online pay instead emits a link and returns to IDLE. loadMyWallet fills myWallet on its own, and
 * deleteProduct removes a basket item and then has BasketManager reload the shared basket.
 */
package `in`.obrilor.next.viewmodel.basket

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.WalletResponse
import com.example.netwokmodule.model.input.PayOrderBody
import com.example.netwokmodule.model.input.PaymentBody
import com.example.netwokmodule.repository.BasketRepository
import com.example.netwokmodule.repository.OrderRepository
import com.example.netwokmodule.repository.PaymentRepository
import com.example.netwokmodule.repository.WalletRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val basketManager: BasketManager,
    private val walletRepository: WalletRepository,
    private val paymentRepository: PaymentRepository,
    private val orderRepository: OrderRepository,
    @ApplicationContext
    private val context: Context,
    private val userManager: UserManager
) : ViewModel() {

    /**
     * Stays null until getOrder succeeds, and is never cleared afterwards.
     */
    private val _orderInfo = MutableStateFlow<OrderResponse?>(null)
    val orderInfo = _orderInfo

    /**
     * Starts true so the screen shows loading before getOrder runs; only a getOrder result sets it
     * to false.
     */
    private val _loading = MutableStateFlow(true)
    val loading = _loading

    private val _myWallet = MutableStateFlow<WalletResponse?>(null)
    val myWallet = _myWallet
    private val _payStatus = MutableStateFlow(PaymentEnum.IDLE)
    val payStatus = _payStatus
    /**
     * With no replay or buffer, emit waits for active collectors and drops the value when none are
     * collecting, so these are one-shot events that later collectors never see.
     */
    private val _onlinePayLink = MutableSharedFlow<String>()
    val onlinePayLink = _onlinePayLink
    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar = _showSnackBar
    val basket = basketManager.basket

    fun confirmFreeOrder() {
        _payStatus.value = PaymentEnum.LOADING
        viewModelScope.launch {
            // With no order loaded, the coroutine returns here and payStatus stays LOADING.
            // Otherwise the order is fetched again by id, and a successful fetch counts as
            // confirmation.
            val result = orderRepository.byID(_orderInfo.value?.id ?: return@launch)
            when (result) {
                is UiState.Error -> {
                    _showSnackBar.emit(SnackBarEvent(result.message, SnackBarEnum.ERROR))
                    _payStatus.value = PaymentEnum.ERROR
                }

                // A Loading result changes nothing, so payStatus stays LOADING.
                UiState.Loading -> {

                }

                is UiState.Success -> {
                    _payStatus.value = PaymentEnum.SUCCESSFUL
                }
            }

        }
    }

    fun walletPay() {
        _payStatus.value = PaymentEnum.LOADING
        viewModelScope.launch {
            // The buyer comes from the current user, and the order id is taken from orderInfo as
            // it stands when this runs.
            val result = walletRepository.payOrderCoin(PayOrderBody().also {
                it.buyerID = userManager.userInfo.value.id
                it.orderID = _orderInfo.value?.id
            }, context)
            when (result) {
                is UiState.Error -> {
                    _showSnackBar.emit(SnackBarEvent(result.message, SnackBarEnum.ERROR))
                    _payStatus.value = PaymentEnum.ERROR
                }

                UiState.Loading -> {}
                is UiState.Success -> {
                    _payStatus.value = PaymentEnum.SUCCESSFUL
                }
            }
        }
    }

    fun onlinePay() {
        _payStatus.value = PaymentEnum.LOADING
        viewModelScope.launch {
            val result = paymentRepository.payment(PaymentBody().also {
                it.buyerID = userManager.userInfo.value.id
                // toInt truncates the price, so a totalPrice of 149.99 is sent as "149".
                it.amount = _orderInfo.value?.totalPrice?.toInt().toString()
                it.orderID = _orderInfo.value?.id
            })
            when (result) {
                is UiState.Error -> {
                    _showSnackBar.emit(SnackBarEvent(result.message, SnackBarEnum.ERROR))
                    _payStatus.value = PaymentEnum.ERROR
                }

                UiState.Loading -> {

                }

                is UiState.Success -> {
                    // The UI receives the gateway link as a one-shot event. payStatus goes back to
                    // IDLE rather than SUCCESSFUL because the outcome of the payment is not known
                    // here.
                    _onlinePayLink.emit(result.data.link.toString())
                    _payStatus.value = PaymentEnum.IDLE
                }
            }
        }
    }

    fun getOrder(orderId: String?) {
        // A null or empty id starts no request, so loading stays true.
        if (!orderId.isNullOrEmpty()) {

            viewModelScope.launch {
                val result = orderRepository.byID(id = orderId)
                when (result) {
                    is UiState.Error -> {
                        _loading.value = false
                        _showSnackBar.emit(SnackBarEvent(result.message, SnackBarEnum.ERROR))
                    }

                    UiState.Loading -> {

                    }

                    is UiState.Success -> {
                        _loading.value = false
                        _orderInfo.value = result.data
                    }
                }
            }
        }
    }

    fun loadMyWallet() {
        viewModelScope.launch {
            val result = walletRepository.myResponse(context)
            when (result) {
                is UiState.Error -> {}
                UiState.Loading -> {}
                is UiState.Success<*> -> {
                    // Errors are ignored here, so myWallet keeps its previous value, null until
                    // the first success.
                    _myWallet.value = result.data as WalletResponse?
                }
            }
        }
    }


    fun deleteProduct(productId: String) {
        viewModelScope.launch {
            val result = basketRepository.delete(productId)
            when (result) {
                is UiState.Error -> {}
                UiState.Loading -> {}
                is UiState.Success -> {
                    // Reloading makes the shared basket flow reflect the deletion. A failed delete
                    // leaves the basket untouched and shows no message.
                    basketManager.loadBasket()
                }

            }
        }
    }


}
