/*
 * Shows the details of one order. The screen asks the view model to load the order by its id, then
 * collects the view model's order and loading flows as Compose state. It turns the order's status
 * strings into an OrderEnum category and passes that category, the order state and the theme
 * colors to the bottom-bar and body composables. The bottom bar stays hidden while loading.
 * CustomView puts any content under a label inside a rounded, bordered box.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.model.enums.OrderEnum
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.order.OrderDetailViewModel

@Composable
fun OrderDetailScreen(
    orderId: String? = null,
    navController: NavController = rememberNavController(),
    viewModel: OrderDetailViewModel = hiltViewModel<OrderDetailViewModel>(),
) {
    val colors = localAppColors.current
    val orderState = viewModel.order.collectAsState()
    val isLoadingState = viewModel.isLoading.collectAsState()
    // Sets the category from whatever order the flow holds at first composition, so the first
    // frame already has a value. remember alone would keep that value forever, which is why the
    // effect below updates it. Examples: status "CREATE" with payStatus "WAITING_FOR_PAYMENT"
    // gives WAITING_FOR_PAYMENT, "CREATE" with any other payStatus gives IN_PROGRESS, "EXPIRED"
    // gives CANCELED, and any unlisted status falls back to IN_PROGRESS.
    val type = remember {
        mutableStateOf(
            when (orderState.value.status) {
                "CREATE" -> if (orderState.value.payStatus == "WAITING_FOR_PAYMENT") OrderEnum.WAITING_FOR_PAYMENT else OrderEnum.IN_PROGRESS
                "INITIAL" -> OrderEnum.IN_PROGRESS
                "INPROGRESS" -> OrderEnum.IN_PROGRESS
                "CANCELED" -> OrderEnum.CANCELED
                "EXPIRED" -> OrderEnum.CANCELED
                "RECEIVED" -> OrderEnum.FINISHED
                "FINISHED" -> OrderEnum.FINISHED
                "REFUND" -> OrderEnum.REFUND
                else -> OrderEnum.IN_PROGRESS
            }
        )
    }

    // Runs again whenever the collected order changes by equality and recomputes the category with
    // the same table as the initializer. Both when blocks must stay identical, or the first frame
    // and later frames will disagree.
    LaunchedEffect(orderState.value) {
        type.value = when (orderState.value.status) {
            "CREATE" -> if (orderState.value.payStatus == "WAITING_FOR_PAYMENT") OrderEnum.WAITING_FOR_PAYMENT else OrderEnum.IN_PROGRESS
            "INITIAL" -> OrderEnum.IN_PROGRESS
            "INPROGRESS" -> OrderEnum.IN_PROGRESS
            "CANCELED" -> OrderEnum.CANCELED
            "EXPIRED" -> OrderEnum.CANCELED
            "RECEIVED" -> OrderEnum.FINISHED
            "FINISHED" -> OrderEnum.FINISHED
            "REFUND" -> OrderEnum.REFUND
            else -> OrderEnum.IN_PROGRESS
        }
    }

    // Keyed on Unit, so the load is requested once each time the screen enters composition, not on
    // every recomposition. With a null orderId nothing is requested, and whatever order the view
    // model starts with stays on screen.
    LaunchedEffect(Unit) {
        if (orderId != null) {
            viewModel.loadOrder(orderId)
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(
                title = stringResource(R.string.order_detail),
                onBackClick = { navController.popBackStack() }
            )
        },
        bottomBar = {
            VerticalAnimationVisibility(!isLoadingState.value) {
                orderDetailScreen4Content(colors, orderState, type)
            }
        }
    ) {
        // it is the Scaffold's inner padding. The body receives it so its content can sit between
        // the header and the bottom bar.
        orderDetailScreen5Content(
            colors,
            orderState,
            viewModel,
            navController,
            isLoadingState,
            type,
            it
        )
    }
}


/**
 * Builds a labelled field: the text is a title above a full-width box, and the two are separated
 * by 4dp of spacing.
 */
@Composable
internal fun CustomView(text: String, content: @Composable() (() -> Unit)) {
    val colors = localAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The label uses right-to-left direction with TextAlign.Start, so its text starts from the
        // right edge of the row.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = colors.text,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Rtl,
                fontWeight = FontWeight(500),
                fontFamily = vazirmatn
            )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    0.5.dp,
                    colors.stroke,
                    shape = RoundedCornerShape(size = 6.dp)
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.5.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The content is placed at the box's top-start corner, inside 16dp horizontal and
            // 10.5dp vertical padding within the 0.5dp border.
            content()
        }
    }

}
