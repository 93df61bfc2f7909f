/*
 * Drives the basket screen: editing and removing basket lines, paging product suggestions, and an
 * add-to-basket modal where the chosen color and size pick a SKU. Every successful basket change
 * is followed by a reload through BasketManager, whose basket flow is the one exposed here, so
 * lines are never patched locally. Backend errors surface as one-shot snackbar events. The modal
 * flow runs loadProduct first, then the selection handlers, then addToBasket.
 */
package `in`.obrilor.next.viewmodel.basket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateBasketBody
import com.example.netwokmodule.model.input.EditItemBasketBody
import com.example.netwokmodule.repository.BasketRepository
import com.example.netwokmodule.repository.ShopProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.ui.model.extractColors
import `in`.obrilor.next.ui.model.extractSizes
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BasketViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val shopProductRepository: ShopProductRepository,
    private val basketManager: BasketManager
) : ViewModel() {

    /**
     * This is the same flow object that BasketManager holds, so loads started from other screens
     * show here too.
     */
    val basket = basketManager.basket

    /**
     * Tracks only loadBasket; edits, deletes and adds reload without toggling it.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading

    /**
     * Suggestions are keyed by id plus list index, so a product returned on two pages still gets
     * distinct keys.
     */
    private val _suggestions = PaginationState<KeyedItem<SingleProductResponse>>()
    val suggestions = _suggestions.items
    val suggestionsLoading = _suggestions.isLoading
    val suggestionsError = _suggestions.error

    private val _product = MutableStateFlow<SingleProductResponse?>(null)
    val product = _product

    private val _isProductLoading = MutableStateFlow(false)
    val isProductLoading = _isProductLoading

    private val _selectedColor = MutableStateFlow<String?>(null)
    val selectedColor = _selectedColor

    private val _selectedSize = MutableStateFlow<String?>(null)
    val selectedSize = _selectedSize

    /**
     * Opened by loadProduct and addToBasketModalState, and closed by a successful add; a failed
     * add leaves it open.
     */
    private val _showAddToBasket = MutableStateFlow(false)
    val showAddToBasket = _showAddToBasket

    /**
     * There is no replay or buffer, so an error emitted while nothing collects is dropped.
     */
    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar = _showSnackBar

    /**
     * Recomputed from product while collected and kept for five seconds after the last collector
     * leaves; empty until the first value.
     */
    val availableColors = BasketColorsFlow(product)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val availableSizes = BasketSizesFlow(product)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Null until it is collected and computed from the current product, color and size.
     */
    val selectedSku = combine(product, selectedColor, selectedSize, BasketViewModelSelectedSkuClosure())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun loadBasket() {
        _isLoading.value = true
        viewModelScope.launch {
            basketManager.loadBasket()
            _isLoading.value = false
        }
    }

    fun editProductQuantity(quantity: Int, id: String) {
        // Zero or a negative number means removal: lowering a line from 1 gives 0, which calls
        // deleteProduct with the same id.
        if (quantity < 1) return deleteProduct(id)
        viewModelScope.launch {
            val body = EditItemBasketBody().apply { this.quantity = quantity }
            reloadOrShowError(basketRepository.editItemBasket(body, id))
        }
    }

    fun deleteProduct(id: String) {
        viewModelScope.launch { reloadOrShowError(basketRepository.delete(id)) }
    }

    // A changed basket is read back; a refused change shows the backend's reason
    private suspend fun reloadOrShowError(result: UiState<*>) {
        when (result) {
            is UiState.Success -> basketManager.loadBasket()
            is UiState.Error -> _showSnackBar.emit(SnackBarEvent(result.message, SnackBarEnum.ERROR))
            is UiState.Loading -> {}
        }
    }

    fun loadNextSuggestionsPage() {
        // Ten per page with every filter null; the page number is passed in by PaginationState.
        _suggestions.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                shopProductRepository.shopProductFind(page, "10", null, null, null, null)
                    .toGenericResponse { it.shopProductsPreviewRo }
            },
            transform = { item, index -> KeyedItem("${item.id}_$index", item) }
        )
    }

    fun loadSuggestionsRetry() {
        _suggestions.retry()
    }

    fun refreshSuggestions() {
        // Reset comes before loading, so the request runs on the reset state instead of continuing
        // the old paging.
        _suggestions.reset()
        loadNextSuggestionsPage()
    }

    fun loadProduct(productId: String) {
        // The modal opens before the fetch, so its loading state is shown inside it.
        addToBasketModalState(true)
        _isProductLoading.value = true
        viewModelScope.launch {
            val result = shopProductRepository.shopProductById(productId)
            if (result is UiState.Success) {
                _product.value = result.data
                // Defaults to the first color and the first size found in the SKUs, each null when
                // its list is empty; the two are chosen independently.
                _selectedColor.value = result.data.skus.extractColors().firstOrNull()
                _selectedSize.value = result.data.skus.extractSizes().firstOrNull()
                _isProductLoading.value = false
            } else if (result is UiState.Error) {
                _isProductLoading.value = false
                _showSnackBar.emit(SnackBarEvent(result.message, SnackBarEnum.ERROR))
            }
        }
    }

    fun onColorSelected(color: String?) {
        _selectedColor.value = color
        // The size follows the "size" variation of selectedSku's current value, and is null when
        // there is no SKU or no such variation.
        _selectedSize.value = selectedSku.value?.variations?.firstOrNull { it.name == "size" }?.value
    }

    fun onSizeSelected(size: String?) {
        _selectedSize.value = size
        // Mirrors onColorSelected: the color is re-read from the "color" variation of
        // selectedSku's current value.
        _selectedColor.value = selectedSku.value?.variations?.firstOrNull { it.name == "color" }?.value
    }

    fun addToBasket(product: SingleProductResponse, skuId: String, quantity: Int) {
        viewModelScope.launch {
            val body = CreateBasketBody().apply {
                shopID = product.shopID
                shopProductID = product.id
                SKUID = skuId
                this.quantity = quantity
            }
            when (val result = basketRepository.create(body)) {
                is UiState.Error -> _showSnackBar.emit(SnackBarEvent(result.message, SnackBarEnum.ERROR))
                is UiState.Loading -> {}
                is UiState.Success -> {
                    // Closing before the reload hides the modal while the basket is still being
                    // fetched.
                    _showAddToBasket.value = false
                    basketManager.loadBasket()
                }
            }
        }
    }

    fun addToBasketModalState(state: Boolean) {
        _showAddToBasket.value = state
    }
}
