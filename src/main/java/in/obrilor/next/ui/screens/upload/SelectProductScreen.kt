/*
 * Shows a product picker with a search bar and returns the chosen product id to the screen that
 * opened it. The screen collects each loading, error and data flow from SelectProductViewModel and
 * passes them, with the local search state, to SelectProductScreenContent. That call returns a
 * function, which is invoked with the Scaffold padding. Typing updates the query, and a debounced
 * effect asks the model for search results. The bottom button writes "selectedProductId" into the
 * previous back stack entry's savedStateHandle and then pops back. SelectProductItem and
 * CustomRadioButton draw one selectable card in the list.
 */
package `in`.obrilor.next.ui.screens.upload

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomItemCard
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.upload.SelectProductViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * The default arguments let callers omit both values; in practice the caller should pass its own
 * NavController so that popBackStack and previousBackStackEntry act on the real navigation graph.
 */
@Composable
fun SelectProductScreen(
    controller: NavController = rememberNavController(),
    model: SelectProductViewModel = hiltViewModel(),
) {

    val colors = LocalAppColors.current

    // Each collectAsState turns a model flow into Compose State, so any new emission recomposes
    // the readers of that value.
    val products = model.products.collectAsState()
    val searchProducts = model.searchProducts.collectAsState()
    val myFreeProcess = model.myFreeProcess.collectAsState()
    val selectedProduct = model.selectedProduct.collectAsState()
    val selectedCategory = model.selectedCategory.collectAsState()
    val myFreeProcessLoading = model.myFreeProcessLoading.collectAsState()
    val myFreeProcessError = model.myFreeProcessError.collectAsState()
    val productsLoading = model.productsLoading.collectAsState()
    val productsError = model.productsError.collectAsState()
    val searchProductsLoading = model.searchProductsLoading.collectAsState()
    val searchProductsError = model.searchProductsError.collectAsState()

    val gridState = rememberLazyGridState()
    // These use remember, not rememberSaveable, so the search mode and the typed query are lost on
    // a configuration change.
    val isSearchActive = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }

    val snackbarHostState = remember { SnackbarHostState() }


    // The handler is enabled only while search is open, so the first Back press closes search and
    // the next one falls through to normal navigation.
    BackHandler(enabled = isSearchActive.value) {
        isSearchActive.value = false
    }

    // Keying on the query restarts this effect on every keystroke and cancels the pending one, so
    // only a query left unchanged for 400 ms reaches the model. For example, typing "abc" quickly
    // triggers a single search for "abc".
    LaunchedEffect(searchQuery.value) {
        delay(400.milliseconds)
        // Results are reset before every search, including when the query is empty, so clearing
        // the field (for example via onCancelClick) also clears the old results without loading a
        // new page.
        model.resetSearchProducts()
        if (searchQuery.value.isNotEmpty()) {
            model.searchNextProductPage(searchQuery.value)
        }
    }


    // The top bar owns the query and search toggle, the bottom bar owns confirmation, and the
    // content draws the grid using gridState and the shared selection state.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(
                title = stringResource(R.string.select_product),
                query = searchQuery.value,
                paddingValues = PaddingValues(
                    end = 4.dp,
                    bottom = 4.dp
                ),
                showSearch = true,
                searchActive = isSearchActive.value,
                onQueryChanged = { searchQuery.value = it },
                onSearchActive = { isSearchActive.value = it },
                onCancelClick = { searchQuery.value = "" },
                onBackClick = { controller.popBackStack() },
            )
        },

        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background)
                    .padding(horizontal = 12.dp, vertical = 13.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The button stays disabled while selectedProduct is null or an empty string. The
                // previous screen must read the "selectedProductId" key; if there is no previous
                // entry, the set is skipped but the pop still happens.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.add_product),
                    enabled = !selectedProduct.value.isNullOrEmpty(),
                    onClick = {
                        controller.previousBackStackEntry?.savedStateHandle?.set(
                            "selectedProductId",
                            selectedProduct.value,
                        )
                        controller.popBackStack()
                    },
                )
            }
        },

        content = { SelectProductScreenContent(
            colors,
            model,
            gridState,
            selectedCategory,
            myFreeProcess,
            myFreeProcessLoading,
            myFreeProcessError,
            selectedProduct,
            isSearchActive,
            searchQuery,
            searchProducts,
            products,
            searchProductsLoading,
            productsLoading,
            searchProductsError,
            productsError,
        )(it) },
    )
}


/**
 * Draws one product card: an optional name, the price with its currency icon, and a radio showing
 * whether the product is selected. The card and the radio share the same onClick.
 */
@Composable
internal fun SelectProductItem(
    imageUrl: String,
    name: String,
    price: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    val colors = LocalAppColors.current

    CustomItemCard(
        url = imageUrl,
        onClick = onClick,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {

            // A blank name drops the text line completely, so the card shows only the price row.
            if (name.isNotBlank()) {
                Text(
                    text = name,
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {

                // This inner row groups the currency icon with the formatted price so that
                // SpaceBetween in the outer row pushes the radio to the opposite edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(3.dp),

                    ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_toman),
                        contentDescription = "Icon",
                        modifier = Modifier.size(15.dp),
                        tint = colors.gray2
                    )
                    // The price string is passed through seperatorPrice on a new DataClass
                    // instance at each recomposition. Up to two lines are shown before the text is
                    // cut with an ellipsis.
                    Text(
                        text = DataClass().seperatorPrice(price),
                        style = TextStyle(
                            color = colors.text,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = vazirmatn,
                            textDirection = TextDirection.Rtl
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }


                // The radio uses the same onClick as the card, so tapping either one has the same
                // effect.
                CustomRadioButton(
                    selected = isSelected,
                    onClick = onClick
                )

            }


        }
    }
}

/**
 * Draws a 20 dp circular toggle that is filled with colors.blue and shows a check mark when
 * selected. When not selected it is transparent with only a border.
 */
@Composable
internal fun CustomRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {


    val colors = LocalAppColors.current

    // Clip comes before background and clickable, so both the fill and the press ripple stay
    // inside the circle, while the border is drawn on the same CircleShape.
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(
                if (selected) colors.blue
                else Color.Transparent
            )
            .border(1.dp, colors.stroke, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The check is tinted with the background color so that it stands out against the blue
        // fill, and it is drawn only in the selected state.
        if (selected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Selected",
                tint = colors.background,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
