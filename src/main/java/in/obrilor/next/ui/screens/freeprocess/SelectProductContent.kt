/*
 * Draws the paginated product grid on the product selection screen. Every input to the grid is
 * picked either from the search results or from the regular product list: scroll state, loading
 * flag, error, items, retry, refresh and next-page loading. Search mode applies only while search
 * is active and the query is non-empty, and each choice checks that condition again. Each cell
 * compares its product id with the selected product and passes clicks to the view model's
 * selectProduct.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.freeprocess.SelectProductViewModel

internal class SelectProductContent(
    private val colors: AppColors,
    private val productsGridState: LazyGridState,
    private val viewModel: SelectProductViewModel,
    private val isSearchActive: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
    private val searchProductLoading: State<Boolean>,
    private val productLoading: State<Boolean>,
    private val searchProductError: State<String?>,
    private val productError: State<String?>,
    private val searchProducts: State<List<KeyedItem<SingleProductResponse>>>,
    private val products: State<List<KeyedItem<SingleProductResponse>>>,
    private val selectedProductState: State<SingleProductResponse?>
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Search results replace the product list while a non-empty query is active
        val gridState =
            if (readSearchActive(isSearchActive) && readSearchQuery(searchQuery).isNotEmpty())
                // This grid state is remembered only while search mode holds, so search results
                // get their own scroll position. The caller's productsGridState keeps the list
                // position across searches.
                rememberLazyGridState()
            else productsGridState
        val isLoading =
            if (readSearchActive(isSearchActive) && readSearchQuery(searchQuery).isNotEmpty())
                readSearchLoading(searchProductLoading)
            else readLoading(productLoading)
        val errorMessage =
            if (readSearchActive(isSearchActive) && readSearchQuery(searchQuery).isNotEmpty())
                readSearchError(searchProductError)
            else readError(productError)
        // The lambda is remembered with only viewModel as its key. It stays correct because it
        // reads the State holders when it is called rather than capturing their values. For
        // example, if the query changes from "" to "a" after this point, a retry then calls
        // loadSearchProductRetry.
        val onRetry = remember(viewModel) {
            {
                if (readSearchActive(isSearchActive) && readSearchQuery(searchQuery).isNotEmpty()) viewModel.loadSearchProductRetry() else viewModel.loadProductRetry()
            }
        }
        val onRefresh = remember(viewModel) {
            {
                // The search refresh passes the query as it stands at the time of the pull, not
                // the query at the time the lambda was created.
                if (readSearchActive(isSearchActive) && readSearchQuery(searchQuery).isNotEmpty()) viewModel.refreshSearchProducts(
                    readSearchQuery(searchQuery)
                ) else viewModel.refreshProducts()
            }
        }
        val itemList =
            if (readSearchActive(isSearchActive) && readSearchQuery(searchQuery).isNotEmpty()) readSearchProducts(
                searchProducts
            ) else readProducts(products)
        val loadNextPage = remember(viewModel) {
            {
                // The next page comes from whichever source is showing when the grid asks for
                // more. Switching mode therefore changes which view model call the same remembered
                // lambda makes.
                if (readSearchActive(isSearchActive) && readSearchQuery(searchQuery).isNotEmpty()) viewModel.searchNextProductPage(
                    readSearchQuery(searchQuery)
                ) else viewModel.loadNextProductPage()
            }
        }
        // Keying cells by KeyedItem.key lets the grid keep each cell's identity and scroll anchor
        // when pages are appended or refreshed.
        val itemKey = remember {
            { item: KeyedItem<SingleProductResponse> -> item.key }
        }
        PaginatedLazyVerticalGrid(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.background)
                .padding(innerPadding),
            state = gridState,
            isLoading = isLoading,
            error = errorMessage,
            onRetry = onRetry,
            onRefresh = onRefresh,
            items = itemList,
            onLoadMore = loadNextPage,
            key = itemKey,
            itemContent = { item: KeyedItem<SingleProductResponse> ->
                val product = item.data
                val isSelected = product.id == readSelectedProduct(selectedProductState)?.id
                val onProductSelected = remember(viewModel, product) {
                    {
                        viewModel.selectProduct(product)
                        // The explicit Unit makes the lambda's type () -> Unit whatever
                        // selectProduct returns.
                        Unit
                    }
                }
                SelectProductItem(
                    response = product,
                    selected = isSelected,
                    onClick = onProductSelected
                )
            }
        )
    }

    /**
     * Each read helper returns the current value of its State. When called during composition, the
     * read subscribes this composable to recomposition. When called inside the remembered lambdas,
     * it reads the value at the moment of the call.
     */
    private fun readSearchActive(state: State<Boolean>): Boolean {
        return state.value
    }

    private fun readSearchQuery(state: State<String>): String {
        return state.value
    }

    private fun readSearchLoading(state: State<Boolean>): Boolean {
        return state.value
    }

    private fun readLoading(state: State<Boolean>): Boolean {
        return state.value
    }

    private fun readSearchError(state: State<String?>): String? {
        return state.value
    }

    private fun readError(state: State<String?>): String? {
        return state.value
    }

    private fun readSearchProducts(state: State<List<KeyedItem<SingleProductResponse>>>): List<KeyedItem<SingleProductResponse>> {
        return state.value
    }

    private fun readProducts(state: State<List<KeyedItem<SingleProductResponse>>>): List<KeyedItem<SingleProductResponse>> {
        return state.value
    }

    /**
     * With no product selected this returns null. Each cell then compares its id with null.
     */
    private fun readSelectedProduct(state: State<SingleProductResponse?>): SingleProductResponse? {
        return state.value
    }
}
