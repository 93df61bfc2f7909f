/*
 * Builds the similar-products item of the product list: a category bar above a paginated product
 * grid, filling the parent's height. Category taps and grid paging both call loadNextProductPage
 * with the shop id; a category tap also passes its slug and marks a new category. Refresh and
 * retry have their own view-model calls. Each card opens its product, and its add icon loads that
 * product for a quick add-to-basket sheet. The state holders are read inside the returned lambdas,
 * so the grid follows the view model without the section being rebuilt.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.SingleProductResponse

import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.components.ProductItemCard
import `in`.obrilor.next.ui.components.ProductsWithCategory
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal fun SimilarProductsSection(
    viewModel: SingleProductViewModel,
    shopInfo: State<ShopInfoResponse?>,
    shopCategory: State<List<ServiceCategoryResponse>>,
    similarProducts: State<List<KeyedItem<SingleProductResponse>>>,
    similarProductsLoading: State<Boolean>,
    similarProductsError: State<String?>,
    navController: NavController,
): @Composable LazyItemScope.() -> Unit = {

    Box(modifier = Modifier.fillParentMaxHeight()) {

        ProductsWithCategory(
            categories = shopCategory.value,
            onCategoryClick = { category ->
                loadCategoryProducts(
                    viewModel = viewModel,
                    shopInfo = shopInfo,
                    serviceCategoryResponse = category
                )
            },

            content = SimilarProductsGrid(
                viewModel = viewModel,
                shopInfo = shopInfo,
                similarProducts = similarProducts,
                similarProductsLoading = similarProductsLoading,
                similarProductsError = similarProductsError,
                navController = navController
            )
        )
    }
}

/**
 * isNewCategory = true is set only here. Paging from the grid calls the same view-model method
 * with no slug and no new-category flag.
 */
private fun loadCategoryProducts(
    viewModel: SingleProductViewModel,
    shopInfo: State<ShopInfoResponse?>,
    serviceCategoryResponse: ServiceCategoryResponse
) {
    viewModel.loadNextProductPage(
        shopId = shopInfo.value?.id.toString(),
        slug = serviceCategoryResponse.slug,
        isNewCategory = true
    )
}

/**
 * The three states are read inside the composable lambda, so a new page, a loading change or an
 * error recomposes the grid.
 */
private fun SimilarProductsGrid(
    viewModel: SingleProductViewModel,
    shopInfo: State<ShopInfoResponse?>,
    similarProducts: State<List<KeyedItem<SingleProductResponse>>>,
    similarProductsLoading: State<Boolean>,
    similarProductsError: State<String?>,
    navController: NavController
): @Composable () -> Unit = {
    val products: List<KeyedItem<SingleProductResponse>> = similarProducts.value
    val isLoading = similarProductsLoading.value
    val error = similarProductsError.value

    PaginatedLazyVerticalGrid(
        items = products,
        isLoading = isLoading,
        error = error,
        onRetry = { viewModel.loadSimilarProductsRetry() },
        onRefresh = { refreshSimilarProducts(viewModel, shopInfo) },
        onLoadMore = { loadNextSimilarPage(viewModel, shopInfo) },
        itemContent = SimilarProductItemContent(viewModel, navController),
        key = { it.key },
    )
}

private fun refreshSimilarProducts(
    viewModel: SingleProductViewModel,
    shopInfo: State<ShopInfoResponse?>
) {
    viewModel.refreshSimilarProducts(shopInfo.value?.id.toString())
}

private fun loadNextSimilarPage(
    viewModel: SingleProductViewModel,
    shopInfo: State<ShopInfoResponse?>
) {
    viewModel.loadNextProductPage(shopInfo.value?.id.toString())
}

/**
 * The add icon loads the tapped product with true as its second argument, opens the add-to-basket
 * sheet and switches on quick-add mode, so the sheet works on the tapped product instead of the
 * page's own. SingleProductBottomBar sets that mode to false. A tap anywhere else on the card
 * navigates instead.
 */
private fun SimilarProductItemContent(
    viewModel: SingleProductViewModel,
    navController: NavController
): @Composable (KeyedItem<SingleProductResponse>) -> Unit = { item ->
    ProductItemCard(
        item = item.data,
        onProductAddIconClick = { productId ->
            viewModel.loadProduct(productId, true)
            viewModel.addToBasketModalState(true)
            viewModel.quickAddToBasket(true)
        },
        onClick = {
            navigateToProduct(
                navController = navController,
                item = item
            )
        }
    )
}

/**
 * Navigates by the product's own id taken from item.data, not by the list key.
 */
private fun navigateToProduct(
    navController: NavController,
    item: KeyedItem<SingleProductResponse>
) {
    navController.navigate(NavScreens.SingleProduct.paramsWithArgs(item.data.id))
}
