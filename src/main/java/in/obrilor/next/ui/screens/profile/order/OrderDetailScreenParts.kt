/*
 * Builds the order detail screen's pieces: a bottom bar with the total price and a label that
 * depends on the order type, a body that shows either a loading spinner or a lazy list of the
 * order's sections, and small price composables that the summary section places in its rows. All
 * of them read the order through the same State<OrderResponse>, so a new order value recomposes
 * every part that reads it. PriceText is the shared renderer for every amount: a currency icon
 * next to the amount, digit-grouped by DataClass.seperatorPrice.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import androidx.navigation.NavController
import com.cytevik.cytevik.utils.DataClass
import com.example.netwokmodule.model.Output.OrderResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.model.enums.OrderEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.order.OrderDetailViewModel

/**
 * Draws a price as an icon followed by the bold, grouped amount; size is the font size in sp and
 * defaults to 14, the size the summary rows use.
 */
@Composable
private fun PriceText(colors: AppColors, price: String, size: Int = 14) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(painterResource(R.drawable.ic_toman), contentDescription = null, modifier = Modifier.size(12.dp), tint = Color.Unspecified)
        Text(
            text = DataClass().seperatorPrice(price),
            style = TextStyle(color = colors.text, fontSize = size.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn)
        )
    }
}

/** Bottom bar of the order: its total price. */
@Composable
internal fun orderDetailScreen4Content(colors: AppColors, orderState: State<OrderResponse>, type: MutableState<OrderEnum>) {
    // A square-cornered card with 4 dp elevation, filled with the screen background so the bar
    // stands above the content.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = colors.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // SpaceBetween pushes the price and the label to opposite ends of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The total is drawn at 20 sp, larger than the 14 sp default of PriceText.
            PriceText(colors, orderState.value.totalPrice.toString(), 20)
            // While the order type is WAITING_FOR_PAYMENT the label is waiting_to_pay; every other
            // type shows total_price.
            Text(
                text = stringResource(if (type.value == OrderEnum.WAITING_FOR_PAYMENT) R.string.waiting_to_pay else R.string.total_price),
                style = TextStyle(color = colors.textGray, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn)
            )
        }
    }
}

/** Content of the order: status and address, code and date, items, then the price summary. */
@Composable
internal fun orderDetailScreen5Content(
    colors: AppColors,
    orderState: State<OrderResponse>,
    viewModel: OrderDetailViewModel,
    navController: NavController,
    isLoadingState: State<Boolean>,
    type: MutableState<OrderEnum>,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(paddingValues)
    ) {
        // While loading, only the centred spinner is composed and the list is not built at all.
        if (isLoadingState.value) {
            CustomLoading(modifier = Modifier.align(Alignment.Center))
        } else LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            // Each section is a class whose invoke takes a LazyItemScope, so it is built and
            // called at once with this item's scope; the four items keep a fixed order: address,
            // date and code, products, summary.
            item { OrderDetailAddressItem(type, colors, orderState)(this) }
            item { OrderDetailDateAndCode(colors, orderState)(this) }
            item { OrderDetailProductList(colors, orderState, viewModel, navController, type)(this) }
            item { OrderDetailSummary(colors, orderState)(this) }
        }
    }
}

/** Price of the items: the sum of each item's price times its quantity. */
internal fun OrderDetailItemsPrice(colors: AppColors, order: State<OrderResponse>): @Composable () -> Unit = {
    PriceText(colors, order.value.orderItems.sumOf { it.itemPrice * it.quantity }.toString())
}

/**
 * Shipping cost taken straight from the order's shipmentPrice, returned as a composable lambda
 * that a summary row can host.
 */
internal fun OrderDetailShippingPrice(colors: AppColors, order: State<OrderResponse>): @Composable () -> Unit = {
    PriceText(colors, order.value.shipmentPrice.toString())
}

/**
 * Returns a composable lambda that draws the amount "0" through PriceText; the summary's discount
 * row hosts it.
 */
internal fun OrderDetailDiscountPrice(colors: AppColors): @Composable () -> Unit = {
    PriceText(colors, "0")
}
