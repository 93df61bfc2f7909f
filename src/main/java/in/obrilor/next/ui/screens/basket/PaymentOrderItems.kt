/*
 * Lists the order's items inside one column with a rounded 0.5 dp border. Each item is drawn as a
 * read-only basket row, and its only live action is removal through
 * PaymentViewModel.deleteProduct. The quantity buttons and row clicks are empty lambdas, and the
 * size selector is hidden. The item list is read from the order state, both to draw the rows and
 * to decide which separators go between them.
 */
package `in`.obrilor.next.ui.screens.basket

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
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.netwokmodule.model.Output.OrderResponse

import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.basket.PaymentViewModel

internal class PaymentOrderItems(
    private val colors: AppColors,
    private val orderInfoState: State<OrderResponse?>,
    private val viewModel: PaymentViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // listSize falls back to 0 when the order or its items are missing. In that case the let
        // below is skipped and nothing is drawn inside the border.
        val listSize = orderInfoState.value?.orderItems?.size ?: 0

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
        ) {
            orderInfoState.value?.orderItems?.let { items ->
                items.forEachIndexed { index, order ->
                    val productData = order.shopProductInfo
                    // The SKU to show is found by matching each SKU id in the product info against
                    // the item's SKUID. If no id matches, or the product info is null, BasketItem
                    // receives null.
                    val productSKU = productData?.skus?.find { it.id == order.SKUID }

                    BasketItem(
                        skus = productSKU,
                        quantity = order.quantity,
                        showSizeSelector = false,
                        onRemoveClick = {
                            viewModel.deleteProduct(order.id)
                        },
                        onDecreaseClick = {  },
                        onIncreaseClick = { },
                        onClick = { }
                    )

                    // A 0.5 dp stroke-coloured spacer follows every item except the last. With
                    // three items, indices 0 and 1 get one and index 2 does not.
                    if (index != listSize - 1) Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(colors.stroke)
                    )

                    // A missing item list also counts as "not the last item"
                    if (index != orderInfoState.value?.orderItems?.lastIndex)
                        // The same last-index test, read again from state, also adds this divider.
                        // Every non-last item is therefore followed by both the spacer above and
                        // this divider.
                        Divider(
                            color = colors.stroke,
                            thickness = 0.5.dp
                        )
                }
            }
        }
    }
}
