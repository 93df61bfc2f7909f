/*
 * Renders a product picker that shows the view model's product list, switches to search results
 * for a debounced query, and lets the user add the selected product to a basket. The screen
 * collects the view model's state flows as Compose State and passes them, with the local search
 * flags, to SelectProductContent, which draws the body. Two event flows from the view model drive
 * snackbars and dismissal through effects started once on entry. SelectProductItem wraps one
 * product in a card whose image comes from the product's first SKU.
 */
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
    // The list, search and selection flows are kept as State objects and passed to
    // SelectProductContent as State rather than as plain values.
    val products = model.products.collectAsState()
    val loading = model.productLoading.collectAsState()
    val error = model.productError.collectAsState()

    val searchProducts = model.searchProducts.collectAsState()
    val isSearchProductLoading = model.searchProductLoading.collectAsState()
    val searchProductError = model.searchProductError.collectAsState()

    val selectedProduct = model.selectedProduct.collectAsState()
    val gridState = rememberLazyGridState()
    val isSearchActive = remember { mutableStateOf(false) }

    val query = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }

    // While search is active, a back press only closes the search; when the flag is false the
    // handler is disabled and back navigates normally.
    BackHandler(isSearchActive.value) {
        isSearchActive.value = false
    }

    // Keyed on Unit, so the collector starts once and runs while the screen stays composed;
    // showSnackbar suspends until the snackbar closes, so later events wait their turn.
    LaunchedEffect(Unit) {
        model.showSnackBar.collect { event ->
            snackbarHostState.showSnackbar(event.message)
        }
    }

    LaunchedEffect(Unit) {
        // Finish events go to SelectProductDismissCollector, which is given the snackbar host and
        // the nav controller.
        model.finish.collect(SelectProductDismissCollector(snackbarHostState, controller))
    }

    // This debounces the query: each change restarts the effect and cancels a pending delay, so
    // typing "a" then "ab" within 400 ms runs only the "ab" pass.
    LaunchedEffect(query.value) {
        delay(400.milliseconds)
        // Search state is reset on every settled query change, including a cleared query, but a
        // new page is requested only for non-empty text.
        model.resetSearch()
        if (query.value.isNotEmpty()) {
            model.searchNextProductPage(query.value)
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(
                title = stringResource(R.string.add_to_basket),
                query = query.value,
                paddingValues = PaddingValues(end = 4.dp, bottom = 4.dp),
                showSearch = true,
                searchActive = isSearchActive.value,
                onQueryChanged = { query.value = it },
                onSearchActive = { isSearchActive.value = it },
                onCancelClick = { query.value = "" },
                onBackClick = { controller.popBackStack() },
            )
        },
        bottomBar = {
            Box(modifier = Modifier.fillMaxWidth().background(colors.background).padding(12.dp, 13.dp), contentAlignment = Alignment.TopStart) {
                // Enabled only when a product is selected and its id is non-empty; a null
                // selection or an empty id makes the comparison false.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.add_to_basket),
                    enabled = selectedProduct.value?.id?.isNotEmpty() == true,
                    onClick = { selectedProduct.value?.let { model.addToBasket(it) } },
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                SelectProductSnackbar(controller, snackbarHostState)(data)
            }
        },
        content = { SelectProductContent(
            colors, gridState, model, isSearchActive, query, isSearchProductLoading, loading, searchProductError, error,
            searchProducts, products, selectedProduct
        )(it) }
    )
}

@Composable
internal fun SelectProductItem(
    response: SingleProductResponse,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current

    // The image URL is the first image of the first SKU, or an empty string if there is no SKU, no
    // image or no URL.
    CustomItemCard(
        url = response.skus.firstOrNull()?.images?.firstOrNull()?.url.orEmpty(),
        onClick = { onClick() }
    ) {
        // SelectProductItemDetails returns a composable lambda that is invoked at once inside the
        // card.
        SelectProductItemDetails(modifier, response, colors, selected, onClick)()
    }
}
