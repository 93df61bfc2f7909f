/*
 * Backs a product-picking screen with three separately paged lists: the shop catalogue, search
 * results and a free-process list, each held in its own PaginationState whose items, loading and
 * error flows are exposed as they are. Every load goes through PaginationState.loadNextPage with a
 * request lambda that asks a repository for a page of size "10" and unwraps it with
 * toGenericResponse, plus a transform that wraps each element in a KeyedItem. Refresh methods
 * reset their state before requesting again. The chosen product and category are plain flows that
 * the screen sets.
 */
package `in`.obrilor.next.viewmodel.upload

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.netwokmodule.model.Output.ShopProductsResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.repository.FreeProcessRepository
import com.example.netwokmodule.repository.ShopProductRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class SelectProductViewModel @Inject constructor(
    private val productRepository: ShopProductRepository, private val freeProcessRepository: FreeProcessRepository, @ApplicationContext private val context: Context
) : ViewModel() {

    private val _productState = PaginationState<KeyedItem<SingleProductResponse>>()
    val products = _productState.items

    private val _searchProductState = PaginationState<KeyedItem<SingleProductResponse>>()
    val searchProducts = _searchProductState.items

    private val _myFreeProcess = PaginationState<KeyedItem<ShopProductsResponse>>()
    val myFreeProcess = _myFreeProcess.items

    private val _selectedProduct = MutableStateFlow<String?>(null)
    /**
     * Typed as MutableStateFlow, so callers can write the selection directly as well as through
     * selectProduct.
     */
    val selectedProduct: MutableStateFlow<String?> = _selectedProduct

    private val _selectedCategory = MutableStateFlow<String>("0")
    val selectedCategory = _selectedCategory

    val myFreeProcessLoading = _myFreeProcess.isLoading
    val myFreeProcessError = _myFreeProcess.error
    val productsLoading = _productState.isLoading
    val productsError = _productState.error
    val searchProductsLoading = _searchProductState.isLoading
    val searchProductsError = _searchProductState.error

    init {
        // Only the catalogue is fetched on creation; search waits for text and free processes wait
        // for loadNextFreeProcess or refreshFreeProcess.
        loadNextProductPage()
    }

    fun loadFreeProcessRetry() = _myFreeProcess.retry()

    fun refreshFreeProcess() {
        _myFreeProcess.reset()
        loadNextFreeProcess()
    }

    fun loadSearchProductRetry() = _searchProductState.retry()

    /**
     * Resetting first makes the new text start from a fresh search state rather than continuing
     * the previous query's pages.
     */
    fun refreshSearchProducts(text: String) {
        _searchProductState.reset()
        searchNextProductPage(text)
    }

    fun resetSearchProducts() {
        _searchProductState.reset()
    }

    fun loadProductRetry() = _productState.retry()

    fun refreshProducts() {
        _productState.reset()
        loadNextProductPage()
    }

    fun setCategory(category: String) {
        _selectedCategory.value = category
    }

    fun loadNextProductPage() {
        // Keys join id and position, e.g. id "42" at index 3 gives "42_3", so a repeated id still
        // gets a distinct key at another index.
        _productState.loadNextPage(scope = viewModelScope, request = { page ->
            productRepository.shopProductFind(
                page = page, size = "10", text = null, shopID = null, slug = null, isFree = null
            ).toGenericResponse { it.shopProductsPreviewRo }

        }, transform = { prod, index -> KeyedItem(key = "${prod.id}_$index", data = prod) })
    }

    fun searchNextProductPage(text: String) {
        _searchProductState.loadNextPage(scope = viewModelScope, request = { page ->
            productRepository.search(
                page = page, size = "10", text = text
            ).toGenericResponse { it.shopProductsPreviewRo }

        }, transform = { prod, index -> KeyedItem(key = "${prod.id}_$index", data = prod) })
    }

    /**
     * Items are keyed by the free-process id but carry its shopProduct as data, so this list holds
     * products like the other two.
     */
    fun loadNextFreeProcess() {
        _myFreeProcess.loadNextPage(scope = viewModelScope, request = { page ->
            freeProcessRepository.myResponse(
                page = page, size = "10", context = context
            ).toGenericResponse { it.freeProcessesRo }

        }, transform = { prod, index -> KeyedItem(key = "${prod.id}_$index", data = prod.shopProduct) })
    }


    fun selectProduct(productId: String) {
        _selectedProduct.value = productId
    }
}
