/*
 * Builds the basket screen as a Scaffold with a header that navigates back, a content area, a
 * snackbar host and, for a non-empty basket, a bottom total card that leads to the create-order
 * route. Every view-model flow is collected into a State here and passed down to
 * BasketScreenContent, whose lazy list and modal read them, so this function owns no screen data
 * itself. Two one-time effects start loading the basket and the first suggestions, and forward
 * snackbar events to the host. The helpers at the end build the empty placeholder, the suggestion
 * cards and the load-more callback that the content classes use.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.cytevik.cytevik.utils.DataClass
import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.ProductItemCard
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.basket.BasketViewModel

/**
 * Basket: the basket items (or, when empty, a placeholder and product suggestions),
 * the add-to-basket modal of a suggested product, and the total with the way on to CreateOrder.
 */
@Composable
fun BasketScreen(navController: NavController, viewModel: BasketViewModel = hiltViewModel()) {
    // Theme colours come from the composition local and are passed explicitly to the children
    // below.
    val colors = LocalAppColors.current
    // Skipping the partial state means the add-to-basket sheet opens fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered so the same host survives recomposition; both the collector effect and the
    // dismiss action use it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Each collectAsState subscribes while this composable is in composition and triggers
    // recomposition when a new value arrives.
    val basket = viewModel.basket.collectAsState()
    val suggestions = viewModel.suggestions.collectAsState()
    val suggestionsLoading = viewModel.suggestionsLoading.collectAsState()
    val suggestionsError = viewModel.suggestionsError.collectAsState()
    val showAddToBasket = viewModel.showAddToBasket.collectAsState()
    val product = viewModel.product.collectAsState()
    val selectedSku = viewModel.selectedSku.collectAsState()
    val isProductLoading = viewModel.isProductLoading.collectAsState()
    val availableColors = viewModel.availableColors.collectAsState()
    val availableSizes = viewModel.availableSizes.collectAsState()
    val selectedColor = viewModel.selectedColor.collectAsState()
    val selectedSize = viewModel.selectedSize.collectAsState()

    // Keyed on Unit, this block runs once when the screen enters composition and not on later
    // recompositions; loadBasket is called before loadNextSuggestionsPage.
    LaunchedEffect(Unit) {
        viewModel.loadBasket()
        viewModel.loadNextSuggestionsPage()
    }

    // This is kept in its own effect because collect suspends until the screen leaves composition;
    // each event goes to SnackBarEventCollector together with the host.
    LaunchedEffect(Unit) {
        viewModel.showSnackBar.collect(SnackBarEventCollector(snackbarHostState))
    }

    // The modifier fills the screen, paints the theme background and pads for the status bar; the
    // content lambda passes the Scaffold's inner padding on to BasketScreenContent.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(title = "سبد خرید", onBackClick = { navController.popBackStack() })
        },
        bottomBar = {
            if (basket.value.count != 0) BasketTotal(colors, basket.value) {
                // The total card appears only for a non-zero count, and confirming pushes the
                // create-order route onto the back stack.
                navController.navigate(NavScreens.CreateOrder.route)
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { DismissibleSnackbar(snackbarHostState)(it) }
        },
        content = { BasketScreenContent(
            colors,
            basket,
            suggestions,
            suggestionsLoading,
            suggestionsError,
            viewModel,
            navController,
            sheetState,
            showAddToBasket,
            product,
            selectedSku,
            isProductLoading,
            selectedSku,
            availableColors,
            availableSizes,
            selectedColor,
            selectedSize,
        )(it) }
    )
}

/**
 * Bottom card that shows the formatted basket total next to a currency icon and a label, with the
 * confirm button below; onConfirm is whatever the caller passes, which here is navigation to
 * create-order.
 */
@Composable
private fun BasketTotal(colors: AppColors, basket: BasketResponse, onConfirm: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = colors.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Spacing of 16dp separates the price row from the full-width button.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 13.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // SpaceBetween places the price group and the label at opposite ends of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.ic_toman),
                        contentDescription = "Icon",
                        modifier = Modifier.size(15.dp),
                        tint = Color.Unspecified
                    )
                    // totalPrice is converted to text and passed through seperatorPrice before it
                    // is displayed.
                    Text(
                        text = DataClass().seperatorPrice(basket.totalPrice.toString()),
                        style = TextStyle(color = colors.text, fontSize = 24.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn)
                    )
                }
                Text(
                    text = stringResource(R.string.total_price),
                    style = TextStyle(color = colors.textGray, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn)
                )
            }
            // The button text and the total label come from string resources.
            CustomButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.confirm_order), onClick = onConfirm)
        }
    }
}

/** Placeholder of an empty basket. */
internal fun EmptyBasketPlaceholder(colors: AppColors): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "سبد خرید شما خالی است",
        modifier = Modifier.padding(vertical = 32.dp),
        style = TextStyle(color = colors.textGray, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn)
    )
}

/** Loads the next page of suggestions. */
internal fun LoadMoreBasketSuggestions(viewModel: BasketViewModel): () -> Unit =
    { viewModel.loadNextSuggestionsPage() }

/** A suggested product: opens its page, or its add-to-basket modal. */
internal fun BasketSuggestionCard(
    viewModel: BasketViewModel,
    navController: NavController
): @Composable (KeyedItem<SingleProductResponse>) -> Unit = { item ->
    ProductItemCard(
        item = item.data,
        onProductAddIconClick = { productID: String -> viewModel.loadProduct(productID) },
        onClick = { navController.navigate(NavScreens.SingleProduct.paramsWithArgs(item.data.id)) },
    )
}

/**
 * Unchecked cast of a star-projected State; a value other than BasketResponse throws
 * ClassCastException.
 */
internal fun basketScreenValue(state: State<*>): BasketResponse = state.value as BasketResponse
