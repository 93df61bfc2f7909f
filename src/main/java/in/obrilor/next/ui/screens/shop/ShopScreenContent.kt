/*
 * Builds the whole shop screen from state handed in by the caller and routes every user action to
 * ShopViewModel. A full-screen spinner replaces the list while loading is true; otherwise a
 * LazyColumn stacks the info, owner and action items above a full-height category and product
 * grid. Two modals sit outside the Box, each with its own SheetState: the add-to-basket sheet
 * driven by showBottomSheet and the share sheet driven by selectedShareOption. The search text and
 * selected users live here so that the share sheet and its user grid share them.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.components.ProductsWithCategory
import `in`.obrilor.next.ui.components.ShareSheet
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.ShareType
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.shop.ShopViewModel

/**
 * Content of the shop page: header (shop info, owner, follow/share), the products by category,
 * the add-to-basket modal and the share sheet.
 */
@Composable
internal fun ShopScreenContent(
    colors: AppColors,
    shop: State<ShopInfoResponse>,
    productsCount: State<String?>,
    controller: NavController,
    isMyShop: Boolean,
    isFollowing: State<Boolean>,
    viewModel: ShopViewModel,
    shopId: String,
    shopCategory: State<List<ServiceCategoryResponse>>,
    products: State<List<KeyedItem<SingleProductResponse>>>,
    productsLoading: State<Boolean>,
    productsError: State<String?>,
    sheetState: SheetState,
    sheetState1: SheetState,
    loading: State<Boolean>,
    showBottomSheet: State<Boolean>,
    product: State<SingleProductResponse?>,
    currentSku: State<Skus?>,
    loadingProduct: State<Boolean>,
    selectedSku: State<Skus?>,
    colorsProduct: State<List<String>>,
    sizes: State<List<String>>,
    selectedColor: State<String?>,
    selectedSize: State<String?>,
    selectedShareOption: State<Boolean>,
    userInfo: State<UserInfo>,
    followingList: State<List<KeyedItem<UserInfo>>>,
    allShops: State<List<KeyedItem<UserInfo>>>,
    shopLoading: State<Boolean>,
    followingLoading: State<Boolean>,
    shopsError: State<String?>,
    followingError: State<String?>
) {
    // Turns the nullable count into a non-null State for ShopInfoItem; for example, null becomes
    // "0" and "12" stays "12".
    val count = rememberUpdatedState(productsCount.value ?: "0")
    // Held with remember only, so the query and the selection survive recomposition but reset when
    // this composable leaves composition.
    val searchText = remember { mutableStateOf("") }
    val selectedUsers = remember { mutableStateOf(emptyList<String>()) }

    Box(modifier = Modifier.fillMaxSize().background(colors.background)) {
        if (loading.value) {
            CustomLoading(modifier = Modifier.align(Alignment.Center))
        } else LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each header helper is a new instance per composition that holds the State objects
            // and is invoked with the item scope.
            item { ShopInfoItem(controller, shop, count)(this) }
            item { ShopOwnerRow(controller, shop, colors).invoke(this) }
            item { ShopActionButtons(isMyShop, colors, controller, shop, viewModel, isFollowing, shopId)(this) }
            item {
                // fillParentMaxHeight gives the nested grid a bounded height equal to the list
                // viewport, because a vertically scrolling grid inside a LazyColumn fails when its
                // height is unbounded.
                Box(modifier = Modifier.fillParentMaxHeight()) {
                    // Choosing a category reloads products with isNewCategory = true, while
                    // load-more and refresh are called without a category argument.
                    ProductsWithCategory(
                        categories = shopCategory.value,
                        onCategoryClick = { category ->
                            viewModel.loadNextProductPage(shopId, category.slug, isNewCategory = true)
                        },
                        content = {
                            PaginatedLazyVerticalGrid(
                                items = products.value,
                                isLoading = productsLoading.value,
                                error = productsError.value,
                                onRetry = { viewModel.loadProductsRetry() },
                                onRefresh = { viewModel.refreshProducts(shopId) },
                                onLoadMore = { viewModel.loadNextProductPage(shopId) },
                                key = { it.key },
                                itemContent = { ShopProductItem(viewModel, controller)(it) }
                            )
                        }
                    )
                }
            }
        }
    }

    // Dismissing the basket modal reports false to the view model rather than changing
    // showBottomSheet here.
    CustomModal(
        visible = showBottomSheet.value,
        sheetState = sheetState1,
        onDismiss = { viewModel.addToBasketModalState(false) },
        content = { ShopAddToBasketContent(
            viewModel, product, selectedSku, loadingProduct, currentSku, colorsProduct, sizes, selectedColor, selectedSize
        )() }
    )

    CustomModal(
        visible = selectedShareOption.value,
        sheetState = sheetState,
        onDismiss = { viewModel.hideShareModal() }
    ) {
        // Starts loading the followings, or their fallback, when this content enters composition,
        // and again whenever the current user's id changes.
        LaunchedEffect(userInfo.value.id) {
            viewModel.loadNextFollowingUsersOrFallback(userInfo.value.id)
        }
        // The search handler stores the query before loading users, so the grid leaves the
        // followings list as soon as the query is non-empty; sending only hides the modal.
        ShareSheet(
            text = shopId,
            selectedUsers = selectedUsers.value,
            searchQuery = searchText.value,
            type = ShareType.SHOP,
            onSearchChange = {
                searchText.value = it
                viewModel.loadNextUsers(it, true)
            },
            content = {
                ShopShareUserGrid(
                    followingList, viewModel, userInfo, searchText, allShops,
                    shopLoading, followingLoading, shopsError, followingError, selectedUsers
                ).invoke(this)
            },
            onSendClick = { viewModel.hideShareModal() }
        )
    }
}
