/*
 * Lays out the body of the basket screen: a LazyColumn whose items depend on the basket count,
 * together with the add-to-basket modal. When the count is zero, the list holds a placeholder item
 * and, once suggestions exist, one item containing the paginated suggestions grid. Otherwise it
 * holds one BasketItemRow per cart entry. All data arrives as States built by BasketScreen, so
 * reading them here recomposes this content when they change. The modal's visibility is driven by
 * addToBasketDialogState, and the modal is closed through the view model.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.BasketItemResponse
import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.basket.BasketViewModel

internal class BasketScreenContent(
    private val colors: AppColors,
    private val basketState: State<BasketResponse>,
    private val suggestionsState: State<List<KeyedItem<SingleProductResponse>>>,
    private val suggestionsLoadingState: State<Boolean>,
    private val suggestionsErrorState: State<String?>,
    private val viewModel: BasketViewModel,
    private val navController: NavController,
    private val sheetState: SheetState,
    private val addToBasketDialogState: State<Boolean>,
    private val productState: State<SingleProductResponse?>,
    private val selectedSkuState: State<Skus?>,
    private val isProductLoadingState: State<Boolean>,
    private val currentSkuState: State<Skus?>,
    private val availableColorsState: State<List<String>>,
    private val availableSizesState: State<List<String>>,
    private val selectedColorState: State<String?>,
    private val selectedSizeState: State<String?>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
        ) {
            // The background is drawn before the Scaffold inner padding and the 8dp side padding,
            // so it also covers the padded margins.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background)
                    .padding(innerPadding)
                    .padding(horizontal = 8.dp)
                    .then(
                        if (basketState.value.count != 0) {
                            // The rounded border frames the list only when the basket has items;
                            // the empty state is drawn without it.
                            Modifier.border(
                                0.5.dp,
                                colors.stroke,
                                RoundedCornerShape(6.dp)
                            )
                        } else Modifier
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Empty basket shows a placeholder and, if any, suggestions; otherwise the basket items
                if (basketState.value.count == 0) {
                    // The placeholder and the suggestions are separate items, so the placeholder
                    // stays visible even when there are no suggestions.
                    item(content = EmptyBasketPlaceholder(colors))

                    // An empty suggestions list adds no grid item, so the grid's own loading and
                    // error display appear only after the first page has items.
                    if (suggestionsState.value.isNotEmpty()) {
                        item(
                            content = { BasketSuggestionsGrid(
                                viewModel,
                                suggestionsLoadingState,
                                suggestionsErrorState,
                                suggestionsState,
                                navController,
                            )(this) }
                        )
                    }
                } else {
                    // A null cart list is treated as empty, which gives no rows even though the
                    // count is non-zero.
                    val items: List<BasketItemResponse> = basketState.value.basketCartsRo ?: emptyList()

                    // The arguments are count, key and content type: a null key leaves the items
                    // keyed by position, and BasketItemContentType gives every row the same null
                    // type.
                    items(
                        items.size,
                        null,
                        BasketItemContentType(items),
                        { BasketItemRow(
                            items,
                            basketState,
                            viewModel,
                            navController,
                            colors,
                        )(this, it) }
                    )
                }
            }

            // Dismissing the sheet only asks the view model to set the dialog flag to false;
            // visibility then follows that State.
            CustomModal(
                visible = addToBasketDialogState.value,
                sheetState = sheetState,
                onDismiss = { viewModel.addToBasketModalState(false) },
                content = { AddToBasketDialogContent(
                    viewModel,
                    productState,
                    selectedSkuState,
                    isProductLoadingState,
                    currentSkuState,
                    availableColorsState,
                    availableSizesState,
                    selectedColorState,
                    selectedSizeState,
                )() },
            )
        }
    }
}
