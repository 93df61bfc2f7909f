/*
 * Shows orders in five tabs: returned, finished, processing, waiting to pay and all. Each tab has
 * its own item list, loading flag and error flow from OrdersViewModel. OrdersScreen collects those
 * flows and bundles each set with its retry, refresh and next-page callbacks into a TabConfig,
 * then hands the list to the tab layout. OrderTabContent is the body of one tab: either an
 * empty-state box or a paginated list of OrderItemBox rows. OrderItem maps each order's raw status
 * strings to an OrderEnum that picks its label and icon, and OrderProducts draws one thumbnail per
 * ordered product.
 */
package `in`.obrilor.next.ui.screens.profile.order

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.ShopProductsResponse
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomTabLayoutWithIcon
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.OrderEnum
import `in`.obrilor.next.ui.model.roundedGroupedItemBorder
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.viewmodel.profile.order.OrdersViewModel

/**
 * The NavController and view model default to a fresh controller and a Hilt instance, so callers
 * may pass their own. Every collected flow below triggers recomposition when it emits, and each
 * recomposition rebuilds the tabs list, so every TabConfig carries the current snapshot of its
 * list, loading flag and error.
 */
@Composable
fun OrdersScreen(
    controller: NavController = rememberNavController(), model: OrdersViewModel = hiltViewModel()
) {
    // Both helpers are wrapped in Lazy, so an instance is built only when something reads its
    // value. The wrappers are handed unchanged to the tab page builder.
    val utils = lazy { Utils() }
    val dataClass = lazy { DataClass() }
    val colors = localAppColors.current

    // Each tab needs the same three flows: its items, a loading flag and a nullable error message.
    // The five groups below follow the same pattern.
    val allOrders by model.allOrders.collectAsState()
    val allOrderLoading by model.allOrderLoading.collectAsState()
    val allOrderError by model.allOrderError.collectAsState()

    val waitingForPayment by model.waitingForPayment.collectAsState()
    val waitingForPaymentLoading by model.waitingForPaymentLoading.collectAsState()
    val waitingForPaymentError by model.waitingForPaymentError.collectAsState()

    val inProgressOrders by model.inProgressOrders.collectAsState()
    val inProgressOrdersLoading by model.inProgressOrdersLoading.collectAsState()
    val inProgressOrdersError by model.inProgressOrdersError.collectAsState()


    val finishedOrders by model.finishedOrders.collectAsState()
    val finishedOrdersLoading by model.finishedOrdersLoading.collectAsState()
    val finishedOrdersError by model.finishedOrdersError.collectAsState()


    val refundOrders by model.refundOrders.collectAsState()
    val refundOrdersLoading by model.refundOrdersLoading.collectAsState()
    val refundOrdersError by model.refundOrdersError.collectAsState()



    // The order of this list must match the tab titles below: 0 returned, 1 finished, 2
    // processing, 3 waiting to pay, 4 all. onTabSelected looks tabs up by position, so selecting
    // the third tab (index 2) calls tabs[2].loadNextPage, the in-progress next-page loader.
    // Reordering one list without the other would load data for the wrong tab.
    val tabs = listOf(
        TabConfig(
            refundOrders,
            refundOrdersLoading,
            refundOrdersError,
            model::loadRefundOrderRetry,
            model::refreshRefundOrders,
            model::loadNextRefundOrderPage
        ),
        TabConfig(
            finishedOrders,
            finishedOrdersLoading,
            finishedOrdersError,
            model::loadFinishedOrderRetry,
            model::refreshFinishedOrders,
            model::loadNextFinishedOrderPage
        ),
        TabConfig(
            inProgressOrders,
            inProgressOrdersLoading,
            inProgressOrdersError,
            model::loadInProgressOrderRetry,
            model::refreshInProgressOrders,
            model::loadNextInProgressOrderPage
        ),
        TabConfig(
            waitingForPayment,
            waitingForPaymentLoading,
            waitingForPaymentError,
            model::loadWaitingForPaymentRetry,
            model::refreshWaitingForPayments,
            model::loadNextWaitingForPaymentPage
        ),
        TabConfig(
            allOrders,
            allOrderLoading,
            allOrderError,
            model::loadOrderRetry,
            model::refreshOrders,
            model::loadNextOrderPage
        )
    )






    // Status bar padding is applied to the scaffold itself, so the header sits below the system
    // bar. The scaffold's inner padding is then passed both to the tab layout and to each page.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background).statusBarsPadding(),
        topBar = {
            CustomHeader(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.orders),
                onBackClick = { controller.popBackStack() },

            )
        }
    ) { paddingValue ->

        Box(
            Modifier
                .fillMaxSize()
                .background(colors.background)
        ) {
            // The tab ids "0" to "4" mirror the positions in tabs, and selectedIndex = 4 opens the
            // screen on the all-orders tab. Choosing a tab only asks that tab's TabConfig for its
            // next page; nothing here refreshes or resets the other tabs.
            CustomTabLayoutWithIcon(modifier = Modifier.padding(paddingValue),
                items = listOf(
                    ServiceCategoryResponse(
                        id = "0",
                        name = stringResource(R.string.returned),
                    ),

                    ServiceCategoryResponse(
                        id = "1",
                        name = stringResource(R.string.finished),
                    ),

                    ServiceCategoryResponse(
                        id = "2",
                        name = stringResource(R.string.processing),
                    ),


                    ServiceCategoryResponse(
                        id = "3",
                        name = stringResource(R.string.waiting_to_pay),
                    ),


                    ServiceCategoryResponse(
                        id = "4",
                        name = stringResource(R.string.all),
                    ),

                    ),
                selectedIndex = 4,
                userScrollEnabled = true,
                onTabSelected = { index -> tabs[index].loadNextPage() },
                selectedTabTextStyle = TextStyle(
                    color = colors.text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = vazirmatn,

                    ), tabTextStyle = TextStyle(
                    color = colors.gray500,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = vazirmatn,

                    ),
                divider = { OrdersTabDivider(colors)() },
                content = { OrdersTabPage(tabs, paddingValue, controller, dataClass, utils)(it) }
            )
        }
    }
}

/**
 * The empty-state box appears only when all three conditions hold: no items, not loading and no
 * error. For example, an empty list while loading is true, or with an error such as "timeout",
 * still goes to the paginated list, which receives the error, loading flag and onRetry. onRefresh
 * defaults to a no-op for callers that pass none.
 */
@Composable
internal fun OrderTabContent(
    modifier: Modifier,
    values: PaddingValues,
    items: List<KeyedItem<OrderResponse>>,
    loading: Boolean,
    error: String?,
    onRetry: () -> Unit,
    onRefresh: () -> Unit = {},
    onLoadNextPage: () -> Unit,
    onOrderClick: (OrderResponse) -> Unit,
    dataClass: DataClass,
    utils: Utils,

    ) {
    val colors = localAppColors.current
    if (items.isEmpty() && !loading && error == null) {
        // The outer 48dp vertical padding spaces the bordered box from its surroundings. The inner
        // 57dp vertical padding sets its height around the message.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 48.dp, horizontal = 8.dp)
                .border(
                    width = 0.5.dp, color = colors.stroke, shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 12.dp, vertical = 57.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.no_order_placed), style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    color = colors.stroke,
                    textDirection = TextDirection.Rtl,
                )
            )
        }
    } else {
        // values is the scaffold padding forwarded from the screen. Rows are keyed by
        // KeyedItem.key, so they keep their identity when new pages are appended. onLoadMore is
        // passed straight through, so the list decides when the next page is requested. Each row
        // also gets its index and the current list size.
        PaginatedLazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .padding(values),
            contentPadding = PaddingValues(vertical = 8.dp),
            error = error,
            onRetry = { onRetry() },
            onRefresh = { onRefresh() },
            isLoading = loading,
            items = items,
            key = { it.key },
            onLoadMore = onLoadNextPage
        ) { item, index ->
            OrderItemBox(
                index = index,
                size = items.size,
                response = item.data,
                onClick = { onOrderClick(item.data) },
                dc = dataClass,
                utils = utils
            )
        }
    }
}

/**
 * Wraps one order row in a border built from its position. The index and the list size go to
 * roundedGroupedItemBorder, so the rows of one list are drawn as a group.
 */
@Composable
private fun OrderItemBox(
    index: Int,
    size: Int,
    response: OrderResponse,
    onClick: () -> Unit,
    dc: DataClass,
    utils: Utils
) {
    val colors = localAppColors.current
    val modifier = Modifier.fillMaxWidth().roundedGroupedItemBorder(
        index = index,
        count = size,

        color = colors.background,
        borderColor = colors.stroke
    )
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        OrderItem(response, dc, utils, onClick)
    }
}

/**
 * Draws one order card in four parts: a status row, a date and code row, a price row, then product
 * thumbnails. The whole column is clickable and forwards to onClick, which OrderTabContent wires
 * to onOrderClick with this order.
 */
@Composable
private fun OrderItem(
    response: OrderResponse, dc: DataClass, utils: Utils, onClick: () -> Unit
) {
    val colors = localAppColors.current
    // Map the order status to an OrderEnum
    val oe = when (response.status) {
        "REFUND" -> OrderEnum.REFUND
        "INITIAL" -> OrderEnum.IN_PROGRESS
        "INPROGRESS" -> OrderEnum.IN_PROGRESS
        "EXPIRED" -> OrderEnum.CANCELED
        "RECEIVED" -> OrderEnum.FINISHED
        "FINISHED" -> OrderEnum.FINISHED
        "CANCELED" -> OrderEnum.CANCELED
        "CREATE" -> {
            // Worked cases: "CREATE" with payStatus "WAITING_FOR_PAYMENT" becomes waiting for
            // payment, while "CREATE" with any other pay status shows as in progress. "EXPIRED"
            // shows as canceled, and any unlisted status falls to the else branch and also shows
            // as in progress.
            if (response.payStatus == "WAITING_FOR_PAYMENT") {
                OrderEnum.WAITING_FOR_PAYMENT
            } else {
                OrderEnum.IN_PROGRESS
            }
        }

        else -> OrderEnum.IN_PROGRESS
    }



    // Determine status text based on the order enum
    val statusText = when (oe) {
        // These labels are fixed Persian literals rather than string resources, so they do not
        // change with resource localization. The two whens over oe have no else branch, so adding
        // an OrderEnum value fails to compile until both get a case.
        OrderEnum.WAITING_FOR_PAYMENT -> "در انتظار پرداخت"
        OrderEnum.IN_PROGRESS -> "در حال پردازش"
        OrderEnum.FINISHED -> "پایان یافته"
        OrderEnum.CANCELED -> "لغو شده"
        OrderEnum.REFUND -> "مرجوع شده"
    }

    // Determine icon resource ID based on the order enum
    val iconRes = when (oe) {
        // Waiting for payment and in progress share the processing icon, so only the text label
        // tells them apart.
        OrderEnum.WAITING_FOR_PAYMENT -> R.drawable.ic_processing
        OrderEnum.IN_PROGRESS -> R.drawable.ic_processing
        OrderEnum.FINISHED -> R.drawable.ic_finished
        OrderEnum.CANCELED -> R.drawable.ic_canceled
        OrderEnum.REFUND -> R.drawable.ic_refund
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon sits opposite the status group in the SpaceBetween row and has no click
            // handler of its own. Taps anywhere on the card reach the column's clickable.
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Icon",
                modifier = Modifier.size(18.dp),
                tint = colors.text
            )


            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = statusText, style = TextStyle(
                        color = colors.text,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = vazirmatn,

                        )
                )


                // Color.Unspecified tells Icon to apply no tint, so the drawable keeps its own
                // colors. The toman icon below works the same way.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "Icon",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

            }


        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date shown is updatedAt, not a creation time, converted by Utils into a Jalali
            // date string and laid out right to left.
            Text(
                text = utils.convertToJalaliDateString(response.updatedAt), style = TextStyle(
                    fontSize = 8.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    color = colors.text,
                    textDirection = TextDirection.Rtl
                )
            )

            // The label and the code form one annotated string. The base style is 8sp, and the
            // span around the code overrides it to 10sp.
            Text(
                text = buildAnnotatedString {
                    // Append main text
                    append("کد سفارش  ")

                    // Order code without its prefix, in a larger font
                    withStyle(style = SpanStyle(fontSize = 10.sp)) {
                        // removePrefix strips only a leading "OTI-", so "OTI-1024" shows as
                        // "1024". A code without that prefix shows unchanged.
                        append(response.OTI.removePrefix("OTI-"))
                    }
                },
                style = TextStyle(
                    fontSize = 8.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    color = colors.text,
                    textDirection = TextDirection.Rtl
                )
            )


        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    painter = painterResource(R.drawable.ic_toman),
                    contentDescription = "Icon",
                    modifier = Modifier.size(15.dp),
                    tint = Color.Unspecified
                )
                // totalPrice is passed as text to seperatorPrice. It is shown in 20sp bold, the
                // largest text on the card, beside the toman icon.
                Text(
                    text = dc.seperatorPrice((response.totalPrice).toString()),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(700),
                        color = colors.text
                    )
                )
            }


        }

        // Each order item contributes its shopProductInfo, which may be null. Nulls are kept in
        // the list, so every ordered line still gets a thumbnail slot.
        OrderProducts(response.orderItems.map { it.shopProductInfo })
    }
}

/**
 * Draws one fixed-size 32 by 42 dp thumbnail per entry in a row that does not scroll. A null list
 * draws an empty row.
 */
@Composable
private fun OrderProducts(list: List<ShopProductsResponse?>?) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (list != null)
            for (response in list) {
                // The image URL is the first image of the first SKU. If any step is null or a list
                // is empty, the model is null and Coil shows its fallback, which defaults to the
                // error painter. The loading placeholder shows while a real URL is being fetched.
                AsyncImage(
                    model = response?.skus?.firstOrNull()?.images?.firstOrNull()?.url,
                    contentDescription = null,
                    modifier = Modifier
                        .width(32.dp)
                        .height(42.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    placeholder = painterResource(R.drawable.placeholder_loading),
                    error = painterResource(R.drawable.placeholder), // Show error image if loading fails
                    contentScale = ContentScale.Crop
                )
            }
    }
}
