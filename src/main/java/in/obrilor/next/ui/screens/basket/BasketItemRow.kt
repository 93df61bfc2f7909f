/*
 * Draws one basket entry in a LazyColumn. It looks up the item by index, finds its SKU in the
 * product's SKU list, and shows BasketItem with callbacks that remove the item, change its
 * quantity or open the product. The divider below is left out for the last entry, which is judged
 * from the basket state's cart count.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.BasketItemResponse

import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.basket.BasketViewModel

// Basket item row composable
class BasketItemRow(
    private val items: List<BasketItemResponse>,
    private val basketState: State<*>,
    private val viewModel: BasketViewModel,
    private val navController: NavController,
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // The untyped state is cast to BasketResponse, which throws if the state holds anything
        // else.
        val basket = basketScreenValue(basketState)
        val itemCount = basket.basketCartsRo?.size ?: 0

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Matches the item's SKUID against the product's SKUs; if there is no product or no
            // match, sku1 is null.
            val sku1 = item.shopProductInfo?.getSkus()?.firstOrNull { it.id == item.SKUID }
            BasketItem(
                skus = sku1,
                quantity = item.quantity,
                showSizeSelector = !item.isFree,
                onRemoveClick = remember(viewModel, item) {
                    // Each callback object is remembered per view model or controller and per
                    // item, so an unchanged item keeps the same instances.
                    RemoveBasketItem(viewModel, item)
                },
                onDecreaseClick = remember(viewModel, item) {
                    DecreaseBasketItemQuantity(viewModel, item)
                },
                onIncreaseClick = remember(viewModel, item) {
                    IncreaseBasketItemQuantity(viewModel, item)
                },
                onClick = remember(navController, item) {
                    OpenBasketItemProduct(navController, item)
                },
            )
            // Divider between rows, skipped after the last basket entry
            if (index != itemCount - 1) {
                // With three entries itemCount is 3, so dividers follow indices 0 and 1 and none
                // follows index 2.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5f.dp)
                        .background(colors.stroke),
                )
            }
        }
    }
}
