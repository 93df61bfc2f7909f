package `in`.obrilor.next.ui.screens.freeprocess

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomItemCard
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.viewmodel.freeprocess.SelectProductViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun SelectProductScreen(
    controller: NavController = rememberNavController(),
    model: SelectProductViewModel = hiltViewModel()
) {
    val colors = LocalAppColors.current
    val products by model.products.collectAsState()
    val loading by model.productLoading.collectAsState()
    val error by model.productError.collectAsState()

    val searchProducts by model.searchProducts.collectAsState()
    val isSearchProductLoading by model.searchProductLoading.collectAsState()
    val searchProductError by model.searchProductError.collectAsState()

    val selectedProduct by model.selectedProduct.collectAsState()
    val gridState = rememberLazyGridState()
    var isSearchActive by remember { mutableStateOf(false) }

    var query by remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }

    BackHandler(isSearchActive) {
        isSearchActive = false
    }

    LaunchedEffect(Unit) {
        model.showSnackBar.collect { event ->
            snackbarHostState.showSnackbar(event.message)
        }
    }

    LaunchedEffect(Unit) {
        model.finish.collect { data ->
            snackbarHostState.showSnackbarController(data, controller)
        }
    }

    LaunchedEffect(Unit) {
        model.finish.collect { finished ->
            if (finished) controller.popBackStack()
        }
    }

    LaunchedEffect(query) {
        delay(400.milliseconds)
        model.resetSearch()
        if (query.isNotEmpty()) {
            model.searchNextProductPage(query)
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(
                label = stringResource(R.string.add_to_basket),
                query = query,
                paddingValues = PaddingValues(end = 4.dp, bottom = 4.dp),
                showSearch = true,
                searchActive = isSearchActive,
                onQueryChanged = { query = it },
                onSearchActive = { isSearchActive = it },
                onCancelClick = { query = "" },
                onBackClick = { controller.popBackStack() },
            )
        },
        bottomBar = {
            Box(modifier = Modifier.fillMaxWidth().background(colors.background).padding(12.dp, 13.dp), contentAlignment = Alignment.TopStart) {
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.add_to_basket),
                    enabled = selectedProduct?.id?.isNotEmpty() == true,
                    onClick = { selectedProduct?.let { model.addToBasket(it) } },
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                SnackbarHostContent(controller, snackbarHostState, data)
            }
        },
    ) { padding ->
        Crossfade(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            targetState = isSearchActive,
        ) { condition ->
            if (condition) {
                SearchContent(
                    items = searchProducts,
                    isLoading = isSearchProductLoading,
                    error = searchProductError,
                    query = query,
                    onLoadMore = {
                        if (query.isNotEmpty()) model.searchNextProductPage(query)
                    },
                    onRetry = {
                        model.resetSearch()
                        model.searchNextProductPage(query)
                    },
                ) { product ->
                    SelectProductItem(
                        response = product,
                        selected = product.id == selectedProduct?.id,
                    ) { model.selectProduct(product) }
                }
            } else {
                BottomIANLoader(
                    items = products,
                    isLoading = loading,
                    error = error,
                    state = gridState,
                    onLoadMore = { model.fetchNextProductPage() },
                    onRetry = { model.fetchNextProductPage() },
                ) { product, screenWidth, modifier ->
                    SelectProductItem(
                        modifier = modifier
                            .padding(top = 8.dp)
                            .width(screenWidth),
                        response = product,
                        selected = product.id == selectedProduct?.id,
                        onClick = { model.selectProduct(product) },
                    )
                }
            }
        }
    }
}

@Composable
private fun SelectProductItem(
    response: SingleProductResponse,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current

    CustomItemCard(
        url = response.skus.firstOrNull()?.images?.firstOrNull()?.url.orEmpty(),
        onClick = { onClick() }
    ) {
        SelectProductItemContent(
            modifier = modifier,
            response = response,
            colors = colors,
            selected = selected,
            onClick = onClick,
        )
    }
}
