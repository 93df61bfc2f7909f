/*
 * Shows the order confirmation screen, driven by CreateOrderViewModel's flows for the chosen
 * method index, the saved address, a loading flag, the new order id and a navigation flag. Tapping
 * an option writes its index back through updateShippingMethode, and the bottom button calls
 * createOrder with that index. Once the ViewModel raises goToNextPage, the screen moves on with
 * orderId. SelectableOption draws both the shipping rows and the address row.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.model.dataClasses.ShippingItem
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.basket.CreateOrderViewModel

/**
 * Create an order from the basket: pick the shipping method (and, unless picked up in person,
 * the default address), then `POST orders` and go on to Payment with the new order's id.
 */
@Composable
fun CreateOrderScreen(navController: NavController, viewModel: CreateOrderViewModel = hiltViewModel()) {
    val colors = LocalAppColors.current
    val address = viewModel.address.collectAsState()
    val method = viewModel.shippingMethode.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val goToNextPage = viewModel.goToNextPage.collectAsState()
    val orderId = viewModel.orderId.collectAsState()
    // Pairs each option title with its description by index. zip stops at the shorter list, so an
    // option without a description is not shown.
    val shippingItems = viewModel.shippingOptions.zip(viewModel.shippingDesc) { title, desc -> ShippingItem(title, desc) }
    // Method index 0 needs no address. Any other index adds the address row and makes an address
    // required before the button is enabled.
    val needsAddress = method.value != 0

    // Keyed on the flag, so navigation fires when it turns true. A null orderId is passed on as an
    // empty string.
    LaunchedEffect(goToNextPage.value) {
        if (goToNextPage.value) {
            navController.navigate(NavScreens.Payment.paramsWithArgs(orderId.value ?: "")) {
                // Removes this screen from the back stack, so going back from Payment does not
                // reopen a form whose order was already created.
                popUpTo(NavScreens.CreateOrder.route) { inclusive = true }
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(title = stringResource(R.string.confirm_order), onBackClick = { navController.popBackStack() })
        },
        bottomBar = {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(containerColor = colors.background),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // Enabled only when nothing is loading and the address rule holds. Example: method
                // 0 with no address is enabled, while method 1 with no address stays disabled
                // until one is added. createOrder receives the index read at tap time.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 13.dp),
                    text = stringResource(R.string.confirm_order),
                    enabled = !isLoading.value && (!needsAddress || address.value != null),
                    isLoading = isLoading.value,
                    onClick = { viewModel.createOrder(method.value) }
                )
            }
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The row whose index equals the chosen method is marked selected, and tapping any row
            // selects its index.
            itemsIndexed(shippingItems) { index, item ->
                SelectableOption(item, index == method.value) { viewModel.updateShippingMethode(index) }
            }
            // Without a saved address, the row shows the add-new-address text and is unselected.
            // In either case a tap opens ManageAddress.
            if (needsAddress) item {
                val value = address.value
                SelectableOption(
                    ShippingItem(
                        title = stringResource(R.string.address),
                        description = value?.address ?: stringResource(R.string.add_new_address),
                        subDescription = value?.let { "${it.receiverName} ${it.phoneNumber}" }
                    ),
                    selected = value != null
                ) { navController.navigate(NavScreens.ManageAddress.route) }
            }
        }
    }
}

/** A bordered option row with a radio button: shipping methods here, payment methods in Payment. */
@Composable
internal fun SelectableOption(item: ShippingItem, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // The border turns blue when selected and uses the stroke colour otherwise. The row and the
    // RadioButton share onClick, so tapping either does the same thing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.5.dp, if (selected) colors.blue else colors.stroke, RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(
                text = item.title,
                style = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn)
            )
            // Null and empty lines are dropped. Example: a description with a null subDescription
            // shows a single grey line.
            listOfNotNull(item.description, item.subDescription).filter(String::isNotEmpty).forEach {
                Text(
                    text = it,
                    style = TextStyle(
                        color = colors.textGray, fontSize = 12.sp, fontWeight = FontWeight(400),
                        fontFamily = vazirmatn, textDirection = TextDirection.Rtl
                    )
                )
            }
        }
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = colors.blue, unselectedColor = colors.textGray)
        )
    }
}
