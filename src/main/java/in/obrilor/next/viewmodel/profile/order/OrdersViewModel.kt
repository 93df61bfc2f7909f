/*
 * Holds five separately paginated lists of the user's orders: all orders, waiting for payment, in
 * progress, finished and refund. Each list has its own PaginationState, whose items, loading and
 * error flows are exposed as public properties for the UI to observe. Every loader hands its
 * PaginationState a request lambda that calls ordersRepository.my with the paging token, plus a
 * transform that wraps each order in a KeyedItem. Refresh calls reset and then load, while retry
 * goes straight to the PaginationState.
 */
package `in`.obrilor.next.viewmodel.profile.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.repository.OrderRepository

import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class OrdersViewModel @Inject constructor(
    private val ordersRepository: OrderRepository
) : ViewModel() {

    // PaginationState for each order category
    private val _allOrders = PaginationState<KeyedItem<OrderResponse>>()
    /**
     * This is the same flow object as PaginationState.items, not a copy, so anything the UI writes
     * here changes the pagination's own list.
     */
    val allOrders: MutableStateFlow<List<KeyedItem<OrderResponse>>> = _allOrders.items

    private val _waitingForPayment = PaginationState<KeyedItem<OrderResponse>>()
    val waitingForPayment: MutableStateFlow<List<KeyedItem<OrderResponse>>> = _waitingForPayment.items

    private val _inProgressOrders = PaginationState<KeyedItem<OrderResponse>>()
    val inProgressOrders: MutableStateFlow<List<KeyedItem<OrderResponse>>> = _inProgressOrders.items

    private val _finishedOrders = PaginationState<KeyedItem<OrderResponse>>()
    val finishedOrders: MutableStateFlow<List<KeyedItem<OrderResponse>>> = _finishedOrders.items

    private val _refundOrders = PaginationState<KeyedItem<OrderResponse>>()
    val refundOrders: MutableStateFlow<List<KeyedItem<OrderResponse>>> = _refundOrders.items

    // Loading & Error states per category
    val inProgressOrdersLoading = _inProgressOrders.isLoading
    val inProgressOrdersError = _inProgressOrders.error
    val allOrderLoading = _allOrders.isLoading
    val allOrderError = _allOrders.error
    val waitingForPaymentLoading = _waitingForPayment.isLoading
    val waitingForPaymentError = _waitingForPayment.error
    val finishedOrdersLoading = _finishedOrders.isLoading
    val finishedOrdersError = _finishedOrders.error
    val refundOrdersLoading = _refundOrders.isLoading
    val refundOrdersError = _refundOrders.error

    /**
     * Only the all-orders list loads on construction. The other four stay empty until their load
     * or refresh function is called.
     */
    init {
        loadNextOrderPage()
    }

    // Retry and refresh functions per category
    fun loadOrderRetry() = _allOrders.retry()
    /**
     * Reset must come first so the next load starts again from the first page instead of appending
     * to the old pages.
     */
    fun refreshOrders() {
        _allOrders.reset()
        loadNextOrderPage()
    }
    
    fun loadInProgressOrderRetry() = _inProgressOrders.retry()
    fun refreshInProgressOrders() {
        _inProgressOrders.reset()
        loadNextInProgressOrderPage()
    }

    fun loadRefundOrderRetry() = _refundOrders.retry()
    fun refreshRefundOrders() {
        _refundOrders.reset()
        loadNextRefundOrderPage()
    }

    fun loadFinishedOrderRetry() = _finishedOrders.retry()
    fun refreshFinishedOrders() {
        _finishedOrders.reset()
        loadNextFinishedOrderPage()
    }

    fun loadWaitingForPaymentRetry() = _waitingForPayment.retry()
    fun refreshWaitingForPayments() {
        _waitingForPayment.reset()
        loadNextWaitingForPaymentPage()
    }

    // Pagination loaders
    fun loadNextOrderPage() {
        // Passing null as the status argument, unlike the other loaders, asks the repository for
        // orders of every status.
        _allOrders.loadNextPage(
            viewModelScope,
            request = { token ->
                ordersRepository.my(token, "10", null).toGenericResponse { it.ordersRo }
            },
            transform = { order, i -> KeyedItem("${order}_$i", order) },
        )
    }

    fun loadNextWaitingForPaymentPage() {
        _waitingForPayment.loadNextPage(
            viewModelScope,
            request = { token ->
                ordersRepository.my(token, "10","INPROGRESS").toGenericResponse {
                    // The filter runs on the client after each "INPROGRESS" page arrives, so a
                    // page can hold fewer than the requested count, or none at all, even when more
                    // pages follow.
                    it.ordersRo.filter { order -> order.payStatus == "WAITING_FOR_PAYMENT" }
                }
            },
            transform = { order, i -> KeyedItem("${order}_$i", order) },
        )
    }

    fun loadNextInProgressOrderPage() {
        _inProgressOrders.loadNextPage(
            viewModelScope,
            request = { token ->
                ordersRepository.my(token, "10","INPROGRESS").toGenericResponse {
                    // This fetches the same "INPROGRESS" pages as the waiting-for-payment loader
                    // and keeps the PAYMENT_SUCCESS orders, so the two lists split one server
                    // status by payStatus.
                    it.ordersRo.filter { order -> order.payStatus == "PAYMENT_SUCCESS" }
                }
            },
            transform = { order, i -> KeyedItem("${order}_$i", order) },
        )
    }

    fun loadNextFinishedOrderPage() {
        _finishedOrders.loadNextPage(
            viewModelScope,
            request = { token ->
                ordersRepository.my(token, "10","DONE").toGenericResponse { it.ordersRo }
            },
            transform = { order, i -> KeyedItem("${order}_$i", order) },
        )
    }

    fun loadNextRefundOrderPage() {
        _refundOrders.loadNextPage(
            viewModelScope,
            request = { token ->
                ordersRepository.my(token, "10","CANCEL").toGenericResponse { it.ordersRo }
            },
            transform = { order, i -> KeyedItem("${order}_$i", order) },
        )
    }
}
