/*
 * Backs a product-picking screen with two separately paginated lists (a full shop product listing
 * and a text search) plus one selected product. Each list lives in its own PaginationState, whose
 * items, loading and error flows are exposed directly. A refresh call resets a state before asking
 * it for the next page. Adding a product to the basket launches a free-process request and reports
 * the result through one-shot snackbar and finish events.
 */
package `in`.obrilor.next.viewmodel.freeprocess

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.AddToBasketFreeProcessBody
import com.example.netwokmodule.repository.BasketRepository
import com.example.netwokmodule.repository.ShopProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelectProductViewModel @Inject constructor(
    private val productRepository: ShopProductRepository,
    private val basketRepository: BasketRepository,
    private val basketManager: BasketManager,
    @ApplicationContext private val context: Context
):ViewModel() {
    /**
     * The full listing and the search results keep separate paging state, so a search never
     * disturbs the position reached in the main list.
     */
    private val _productState = PaginationState<KeyedItem<SingleProductResponse>>()
    val products = _productState.items
    private val _searchProductState = PaginationState<KeyedItem<SingleProductResponse>>()
    val searchProducts = _searchProductState.items
    /**
     * Stays null until selectProduct is called, and nothing here clears it.
     */
    private val _selectedProduct = MutableStateFlow<SingleProductResponse?>(null)
    val selectedProduct = _selectedProduct
    val productLoading = _productState.isLoading
    val productError = _productState.error
    val searchProductLoading = _searchProductState.isLoading
    val searchProductError = _searchProductState.error
    /**
     * These shared flows have no replay, so an event emitted while no collector is active is never
     * delivered later.
     */
    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar = _showSnackBar
    private val _finish= MutableSharedFlow<Boolean>()
    val finish= _finish
    fun loadProductRetry() = _productState.retry()
    fun refreshProducts() {
        _productState.reset()
        loadNextProductPage()
    }
    fun loadSearchProductRetry() = _searchProductState.retry()
    /**
     * Resetting first makes the request start from a fresh page state for the new text instead of
     * continuing the previous query's pages.
     */
    fun refreshSearchProducts(text: String) {
        _searchProductState.reset()
        searchNextProductPage(text = text)
    }
    fun resetSearch() {
        _searchProductState.reset()
    }
    /**
     * The main list starts loading as soon as the view model is created, while the search list
     * waits for a query.
     */
    init {
        loadNextProductPage()
    }
    /**
     * Builds the request body from the chosen product and handles the single UiState that the
     * repository returns.
     */
    fun addToBasket(product: SingleProductResponse){
        viewModelScope.launch {
            val uiState = basketRepository.freeProcess(addToBasketFreeProcessBody = AddToBasketFreeProcessBody().apply {
                shopID=product.shopInfo?.id
                shopProductID=product.id
                // With several SKUs only the first is sent, and with none SKUID keeps the body's
                // default value.
                if (product.skus.isNotEmpty())
                    SKUID=product.skus.first().id
                freeProcessID=product.id
            })
            // A Loading result does nothing: it shows no snackbar and emits no finish event.
            when(uiState){
                is UiState.Loading -> {}
                is UiState.Error -> _showSnackBar.emit(SnackBarEvent(uiState.message, SnackBarEnum.ERROR))
                is UiState.Success -> {
                    _showSnackBar.emit(SnackBarEvent("با موفقیت به سبد خرید شما اضافه شد. مشاهده",
                        SnackBarEnum.SUCCESS))
                    // Finish is emitted only after loadBasket returns, so collectors of finish see
                    // it after the basket reload has been started.
                    basketManager.loadBasket()
                    _finish.emit(true)
                }
            }
        }
    }
    /**
     * Pages hold 10 items. Keys join the id and the index, so product 42 at index 3 gets "42_3",
     * which keeps keys distinct even if an id repeats.
     */
    fun loadNextProductPage() {
        _productState.loadNextPage(
            scope = viewModelScope,
            request = { pageIndex ->
                    productRepository.shopProductFind(pageIndex, 10.toString(), null, null, null, true)
                .toGenericResponse { it.shopProductsPreviewRo }
            },
            transform = { item, index -> KeyedItem("${item.id}_${index}", item) }
        )
    }
    /**
     * Each call captures the text it is given, so callers must pass the same query for every
     * following page.
     */
    fun searchNextProductPage(text: String) {
        _searchProductState.loadNextPage(
            scope = viewModelScope,
            request = { pageIndex ->
                productRepository.search(size = 10.toString(), page = pageIndex, text = text)
                    .toGenericResponse { it.shopProductsPreviewRo }
            },
            transform = { item, index -> KeyedItem("${item.id}_${index}", item) }
        )
    }
    /**
     * Only overwrites the held value and triggers no request.
     */
    fun selectProduct(product: SingleProductResponse) {
        _selectedProduct.value = product
    }}
