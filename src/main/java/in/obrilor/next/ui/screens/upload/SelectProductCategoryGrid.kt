package `in`.obrilor.next.ui.screens.upload

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.example.netwokmodule.model.Output.ShopProductsResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.upload.SelectProductViewModel

internal class SelectProductCategoryGrid(
    private val viewModel: SelectProductViewModel,
    private val productsGridState: LazyGridState,
    selectedCategoryState: State<String>,
    myFreeProcessState: State<List<KeyedItem<ShopProductsResponse>>>,
    myFreeProcessLoadingState: State<Boolean>,
    myFreeProcessErrorState: State<String?>,
    selectedProductState: State<String?>,
    isSearchActiveState: MutableState<Boolean>,
    searchQueryState: MutableState<String>,
    searchProductsState: State<List<KeyedItem<SingleProductResponse>>>,
    productsState: State<List<KeyedItem<SingleProductResponse>>>,
    searchProductsLoadingState: State<Boolean>,
    productsLoadingState: State<Boolean>,
    searchProductsErrorState: State<String?>,
    productsErrorState: State<String?>
) {

    // Each read goes through the captured state, so the latest value is always used
    private val selectedCategory by selectedCategoryState
    private val myFreeProcess by myFreeProcessState
    private val myFreeProcessLoading by myFreeProcessLoadingState
    private val myFreeProcessError by myFreeProcessErrorState
    private val selectedProduct by selectedProductState
    private val isSearchActive by isSearchActiveState
    private val searchQuery by searchQueryState
    private val searchProducts by searchProductsState
    private val products by productsState
    private val searchProductsLoading by searchProductsLoadingState
    private val productsLoading by productsLoadingState
    private val searchProductsError by searchProductsErrorState
    private val productsError by productsErrorState

    @Composable
    operator fun invoke() {
        when (selectedCategory) {
            "0" -> {
                // MyFreeProcess
                PaginatedLazyVerticalGrid(
                    items = myFreeProcess,
                    isLoading = myFreeProcessLoading,
                    error = myFreeProcessError,
                    onLoadMore = viewModel::loadNextFreeProcess,
                    onRetry = viewModel::loadFreeProcessRetry,
                    onRefresh = viewModel::refreshFreeProcess,
                    key = { it.key },
                    itemContent = { keyedSKUStuff ->
                        val product = keyedSKUStuff.data
                        val imageUrl = product.skus.firstOrNull()?.images?.firstOrNull()
                            ?.url.orEmpty()
                        val productTitle = product.name
                        val price = product.skus.firstOrNull()?.price.orEmpty()
                        val isSelected = product.id == selectedProduct

                        SelectProductItem(
                            imageUrl = imageUrl,
                            name = productTitle,
                            price = price,
                            isSelected = isSelected,
                            onClick = { viewModel.selectProduct(product.id) }
                        )
                    }
                )
            }
            "3" -> {
                val currentGridState =
                    if (isSearchActive && searchQuery.isNotEmpty()) {
                        rememberLazyGridState()
                    } else {
                        productsGridState
                    }
                val currentItems =
                    if (isSearchActive && searchQuery.isNotEmpty()) {
                        searchProducts
                    } else {
                        products
                    }
                val currentLoading =
                    if (isSearchActive && searchQuery.isNotEmpty()) {
                        searchProductsLoading
                    } else {
                        productsLoading
                    }
                val currentError =
                    if (isSearchActive && searchQuery.isNotEmpty()) {
                        searchProductsError
                    } else {
                        productsError
                    }

                PaginatedLazyVerticalGrid(
                    items = currentItems,
                    state = currentGridState,
                    isLoading = currentLoading,
                    error = currentError,
                    onRetry = {
                        if (isSearchActive && searchQuery.isNotEmpty()) {
                            viewModel.loadSearchProductRetry()
                        } else {
                            viewModel.loadProductRetry()
                        }

                    },
                    onRefresh = {
                        if (isSearchActive && searchQuery.isNotEmpty()) {
                            viewModel.refreshSearchProducts(searchQuery)
                        } else {
                            viewModel.refreshProducts()
                        }

                    },
                    onLoadMore = {
                        if (isSearchActive && searchQuery.isNotEmpty()) {
                            viewModel.searchNextProductPage(searchQuery)
                        } else {
                            viewModel.loadNextProductPage()
                        }

                    },
                    key = { it.key },
                    itemContent = { keyedSKUStuff ->
                        val product = keyedSKUStuff.data
                        val imageUrl = product.skus.firstOrNull()?.images?.firstOrNull()
                            ?.url.orEmpty()
                        val productTitle = product.name
                        val price = product.skus.firstOrNull()?.price.orEmpty()
                        val isSelected = product.id == selectedProduct

                        SelectProductItem(
                            imageUrl = imageUrl,
                            name = productTitle,
                            price = price,
                            isSelected = isSelected,
                            onClick = { viewModel.selectProduct(product.id) }
                        )
                    }
                )
            }
            else -> {

            }
        }
    }
}
