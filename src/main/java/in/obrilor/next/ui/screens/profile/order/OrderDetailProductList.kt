/*
 * Renders an order's products inside one bordered column in a lazy list item, one BasketItem per
 * order item with separators between rows. For each item it looks up the matching SKU in the
 * product info and decides from the order type whether editing controls show. It also builds
 * remembered callbacks that send delete, decrease and increase to OrderDetailViewModel, or
 * navigate to the product screen.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.OrderResponse

import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.model.enums.OrderEnum
import `in`.obrilor.next.ui.screens.basket.BasketItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.order.OrderDetailViewModel

internal class OrderDetailProductList(
    private val colors: AppColors,
    private val orderState: State<OrderResponse>,
    private val viewModel: OrderDetailViewModel,
    private val navController: NavController,
    private val typeState: MutableState<OrderEnum>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Taken once per composition and used below to spot the last row.
        val itemCount = orderState.value.orderItems.size
        // The border has no padding, so the rows touch the 0.5dp stroke.
        val modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = colors.stroke,
                shape = RoundedCornerShape(6.dp)
            )
        Column(modifier = modifier) {
            orderState.value.orderItems.forEachIndexed { index, orderItem ->
                // Matching SKU of the product, or null when it is not found
                val sKU = orderItem.shopProductInfo?.skus?.firstOrNull { it.id == orderItem.SKUID }
                // The item's quantity is what BasketItem receives as quantity.
                val productPrice = orderItem.quantity
                val free = orderItem.isFree
                // Both flags come from the same test. For a FINISHED order both are false, which
                // hides the remove button and the size selector; any other type shows both.
                val edit = typeState.value != OrderEnum.FINISHED
                val canIncrease = typeState.value != OrderEnum.FINISHED

                // Cache lambdas with `remember`
                val onRemoveClicked = remember(viewModel, orderItem) { { viewModel.deleteProduct(orderItem.id) } }
                // Keyed on viewModel and orderItem, so each row's callbacks target that row's own
                // item id and are rebuilt when the item changes.
                val onMinusClicked = remember(viewModel, orderItem) { { viewModel.decrease(orderItem.id) } }
                val onPlusClicked = remember(viewModel, orderItem) { { viewModel.increase(orderItem.id) } }
                val onItemClicked = remember(navController, orderItem) {
                    {
                        // The shop product id is converted to a string to form the route argument.
                        val route = NavScreens.SingleProduct.paramsWithArgs(orderItem.shopProductID.toString())
                        navController.navigate(route)
                    }
                }

                BasketItem(
                    skus = sKU,
                    quantity = productPrice,
                    showRemove = canIncrease,
                    showSizeSelector = edit,
                    onClick = onItemClicked,
                    onRemoveClick = onRemoveClicked,
                    onDecreaseClick = onMinusClicked,
                    onIncreaseClick = onPlusClicked,
                )
                // A 0.5dp stroke-colored line follows every row except the last: with three items,
                // it comes after index 0 and index 1.
                if (index != itemCount - 1) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5f.dp)
                            .background(colors.stroke)
                    )
                }
                // Uses the same test, expressed through lastIndex, which equals itemCount - 1.
                if (index != orderState.value.orderItems.lastIndex) {
                    Divider(
                        color = colors.stroke,
                        thickness = 0.5.dp,
                    )
                }
            }
        }
    }
}
