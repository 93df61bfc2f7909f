package `in`.obrilor.next.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.AddToBasketDialog
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.components.ExpandableSearchView
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.components.ProductItemCard
import `in`.obrilor.next.ui.components.SearchItemContent
import `in`.obrilor.next.ui.components.SearchResults
import `in`.obrilor.next.ui.model.Search
import `in`.obrilor.next.ui.model.SearchEnum
import `in`.obrilor.next.ui.model.dataClasses.ScrollState
import `in`.obrilor.next.ui.screens.basket.SnackBarEventCollector
import `in`.obrilor.next.ui.screens.basket.DismissibleSnackbar
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.ExploreViewModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * Explore: videos, shops and products in three tabs, a search over users, shops and products,
 * and the add-to-basket modal of a product. A video opens in the Home feed (explore tab).
 */
@Composable
fun ExploreScreen(navController: NavController, viewModel: ExploreViewModel = hiltViewModel()) {
    val colors = LocalAppColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the selected tab across configuration changes and state restoration.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    // The list order fixes the indices the when below relies on: 0 videos, 1 shops, anything else
    // products.
    val tabs = listOf("ویدیوها", "فروشگاه‌ها", stringResource(R.string.products))

    val isSearchActive by viewModel.isSearchActive.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val isSearchLoading by viewModel.isSearchLoading.collectAsState()
    val users by viewModel.users.collectAsState()
    val searchShops by viewModel.searchShops.collectAsState()
    val searchProducts by viewModel.searchProducts.collectAsState()
    val videos by viewModel.videos.collectAsState()
    val shops by viewModel.shops.collectAsState()
    val products by viewModel.products.collectAsState()
    val videosLoading by viewModel.videosLoading.collectAsState()
    val shopsLoading by viewModel.shopsLoading.collectAsState()
    val productsLoading by viewModel.productsLoading.collectAsState()
    val videosError by viewModel.videosError.collectAsState()
    val shopsError by viewModel.shopsError.collectAsState()
    val productsError by viewModel.productsError.collectAsState()
    val showAddToBasket by viewModel.showAddToBasket.collectAsState()
    val product by viewModel.product.collectAsState()
    val isProductLoading by viewModel.isProductLoading.collectAsState()
    val selectedSku by viewModel.selectedSku.collectAsState()
    val availableColors by viewModel.availableColors.collectAsState()
    val availableSizes by viewModel.availableSizes.collectAsState()
    val selectedColor by viewModel.selectedColor.collectAsState()
    val selectedSize by viewModel.selectedSize.collectAsState()
    // The saved scroll is read only once, on first composition, because remember has no key.
    val savedScroll = remember { viewModel.videoScrollState.value ?: ScrollState() }
    val videoGridState = rememberLazyGridState(savedScroll.firstVisibleItemIndex, savedScroll.firstVisibleItemScrollOffset)

    // Back closes search only while search is active. Otherwise the press goes to other handlers.
    BackHandler(enabled = isSearchActive) { viewModel.searchMode(false) }

    // Runs the search on first composition and on every query change. A change cancels the run
    // still in progress.
    LaunchedEffect(searchQuery) { viewModel.searchAll() }

    // Snackbar events are collected for as long as the screen is composed. Null values are
    // skipped.
    LaunchedEffect(Unit) {
        viewModel.showSnackBar.filterNotNull().collect(SnackBarEventCollector(snackbarHostState))
    }

    // When the screen leaves composition, the video grid position is saved so the next visit
    // restores it. Only the video tab keeps its scroll this way.
    DisposableEffect(videoGridState) {
        onDispose {
            viewModel.saveVideoScrollState(
                ScrollState(videoGridState.firstVisibleItemIndex, videoGridState.firstVisibleItemScrollOffset)
            )
        }
    }

    // Each search result type opens its own screen. The extra arguments are passed exactly as
    // given.
    val onSearchClick: (Search) -> Unit = { item ->
        when (item.type) {
            SearchEnum.USER -> navController.navigate(NavScreens.OtherProfileScreen.paramsWithArgs(item.id, ""))
            SearchEnum.SHOP -> navController.navigate(NavScreens.ShopScreen.paramsWithArgs(item.id, false))
            SearchEnum.PRODUCT -> navController.navigate(NavScreens.SingleProduct.paramsWithArgs(item.id))
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                ExpandableSearchView(
                    searchDisplay = searchQuery,
                    onSearchDisplayChanged = { viewModel.setSearchQuery(it) },
                    onSearchDisplayClosed = { viewModel.setSearchQuery("") },
                    expanded = isSearchActive,
                    onExpandedChange = { viewModel.searchMode(it) },
                    modifier = if (isSearchActive) Modifier.weight(1f) else Modifier
                )
                // The title is hidden while the search view is expanded.
                if (!isSearchActive) Text(
                    text = stringResource(R.string.search),
                    style = TextStyle(color = colors.text, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn)
                )
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { DismissibleSnackbar(snackbarHostState)(it) }
        }
    ) { innerPadding ->
        if (isSearchActive) {
            SearchResults(
                modifier = Modifier.padding(innerPadding),
                expanded = isSearchLoading,
                users = users,
                shops = searchShops,
                products = searchProducts,
                onClick = onSearchClick
            )
            // Search results replace the tabs completely while search is active.
            return@Scaffold
        }
        Column(modifier = Modifier.padding(innerPadding)) {
            TabRow(
                selectedTabIndex = selectedTab.intValue,
                containerColor = colors.background,
                contentColor = colors.text,
                indicator = { positions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(positions[selectedTab.intValue]),
                        color = colors.text
                    )
                }
            ) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab.intValue == index,
                        onClick = { selectedTab.intValue = index },
                        text = { Text(title, style = TextStyle(fontFamily = vazirmatn, fontSize = 14.sp)) }
                    )
                }
            }
            when (selectedTab.intValue) {
                0 -> PaginatedLazyVerticalGrid(
                    modifier = Modifier.fillMaxSize(),
                    state = videoGridState,
                    items = videos,
                    isLoading = videosLoading,
                    error = videosError,
                    onRetry = { viewModel.loadVideosRetry() },
                    onRefresh = { viewModel.refreshVideos() },
                    onLoadMore = { viewModel.loadNextVideoPage() },
                    key = { it.key },
                    columns = 3,
                    itemContent = { item ->
                        AsyncImage(
                            model = item.data.cover,
                            contentDescription = "Video",
                            modifier = Modifier
                                .padding(1.dp)
                                .aspectRatio(9f / 16f)
                                .clickable {
                                    // Goes back to the existing Home entry. popUpTo pops
                                    // everything above Home, and launchSingleTop avoids stacking a
                                    // second copy.
                                    navController.navigate(NavScreens.Home.route) {
                                        launchSingleTop = true
                                        popUpTo(NavScreens.Home.route)
                                    }
                                    // This runs after navigate, so the current entry is Home and
                                    // the video id lands in Home's saved state.
                                    navController.currentBackStackEntry?.savedStateHandle?.set("selectedVideoId", item.data.id)
                                },
                            placeholder = painterResource(R.drawable.placeholder_loading),
                            error = painterResource(R.drawable.placeholder),
                            contentScale = ContentScale.Crop
                        )
                    }
                )

                1 -> PaginatedLazyVerticalGrid(
                    modifier = Modifier.fillMaxSize(),
                    items = shops,
                    isLoading = shopsLoading,
                    error = shopsError,
                    onRetry = { viewModel.loadShopsRetry() },
                    onRefresh = { viewModel.refreshShops() },
                    onLoadMore = { viewModel.loadNextShopPage() },
                    key = { it.key },
                    columns = 1,
                    itemContent = { item ->
                        val shop = item.data
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .clickable { navController.navigate(NavScreens.ShopScreen.paramsWithArgs(shop.id, false)) }
                                .padding(8.dp)
                        ) {
                            // Search takes its fields positionally. The counts are sent as text.
                            SearchItemContent(
                                Search(
                                    SearchEnum.SHOP, shop.id, shop.username, shop.description, shop.image,
                                    shop.followersCount.toString(), shop.productsCount.toString()
                                )
                            )
                        }
                    }
                )

                else -> PaginatedLazyVerticalGrid(
                    modifier = Modifier.fillMaxSize(),
                    items = products,
                    isLoading = productsLoading,
                    error = productsError,
                    onRetry = { viewModel.loadProductsRetry() },
                    onRefresh = { viewModel.refreshProducts() },
                    onLoadMore = { viewModel.loadNextProductPage() },
                    key = { it.key },
                    columns = 2,
                    itemContent = { item ->
                        ProductItemCard(
                            item = item.data,
                            onProductAddIconClick = { productId: String -> viewModel.loadProduct(productId) },
                            onClick = { navController.navigate(NavScreens.SingleProduct.paramsWithArgs(item.data.id)) }
                        )
                    }
                )
            }
        }
    }

    // The modal sits outside the Scaffold, so it can show over any tab or over the search results.
    // Dismissing it only updates the view model's modal state.
    CustomModal(
        visible = showAddToBasket,
        sheetState = sheetState,
        onDismiss = { viewModel.addToBasketModalState(false) }
    ) {
        // A fixed 300 dp loading box is shown while the product loads.
        if (isProductLoading) {
            Box(modifier = Modifier.fillMaxWidth().height(300.dp), contentAlignment = Alignment.Center) {
                CustomLoading()
            }
        } else {
            // The selected SKU is passed both as the current and the selected one. Adding to the
            // basket does nothing while product is null.
            AddToBasketDialog(
                productName = product?.name ?: "",
                currentSku = selectedSku,
                selectedSku = selectedSku,
                availableColors = availableColors,
                availableSizes = availableSizes,
                selectedColor = selectedColor,
                selectedSize = selectedSize,
                onColorSelected = { color: String -> viewModel.onColorSelected(color) },
                onSizeSelected = { size: String -> viewModel.onSizeSelected(size) },
                onAddToBasket = { quantity: Int ->
                    product?.let { viewModel.addToBasket(it, selectedSku?.id ?: "", quantity) }
                }
            )
        }
    }
}
