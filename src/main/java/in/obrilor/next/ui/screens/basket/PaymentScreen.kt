package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.viewmodel.basket.PaymentEnum
import `in`.obrilor.next.viewmodel.basket.PaymentViewModel

/**
 * Payment screen showing the order details and the payment methods
 * -------------------------------------------------
 * LaunchedEffect[1]: load the order by its id
 * LaunchedEffect[2]: show snackBar messages from the viewModel
 * LaunchedEffect[3]: observe payment gateway links from the viewModel
 * LaunchedEffect[4]: navigate to the orders screen once the payment is successful
 * -------------------------------------------------
 * Scaffold: contains app bar, bottom bar, snackBar, and content lambda
 * App bar: header contains (back button, title)
 * Content: order summary, shipping method and delivery address (unless shipped in person),
 *          and payment options (skipped for a free order with free shipment)
 */

@Composable
fun PaymentScreen(
    orderId: String? = null,
    viewModel: PaymentViewModel = hiltViewModel(),
    navController: NavController = rememberNavController()
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val dataClass = DataClass()
    val snackbarHostState = remember { SnackbarHostState() }

    //ui variables
    val loading = viewModel.loading.collectAsState()
    // Read as the key of the navigation effect below and passed to the bottom bar.
    val payStatus = viewModel.payStatus.collectAsState()
    val orderInfo = viewModel.orderInfo.collectAsState()
    val myWallet = viewModel.myWallet.collectAsState()
    // Index into paymentOptions: 0 is online payment and 1 is the wallet. It uses remember, so the
    // choice survives recomposition but not a configuration change.
    val paymentMethod = remember { mutableIntStateOf(0) }
    // The order of this list must match the paymentMethod indices.
    val paymentOptions = listOf(
        stringResource(id = R.string.pay_online),
        stringResource(id = R.string.wallet)
    )
    //check whether order is free or not
    val isFree = (orderInfo.value?.totalPrice?.toInt() ?: -1) == 0

    //Load the order
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time the screen enters composition, not on
        // recomposition.
        viewModel.getOrder(orderId)
    }
    //Read the wallet each time the screen is shown (again after charging it)
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.loadMyWallet() }
    //------------------------------------------------------------
    //Show snackBar messages coming from the VM
    LaunchedEffect(Unit) {
        // collect suspends until the flow completes, so each flow gets its own effect. Collecting
        // both in one effect could leave the second waiting behind the first.
        viewModel.showSnackBar.collect(
            SnackBarEventCollector(snackbarHostState)
        )
    }
    //------------------------------------------------------------
    //Observe payment links coming from the VM
    LaunchedEffect(Unit) {
        // The collector is given the composition's context so it can start the link from this
        // screen.
        viewModel.onlinePayLink.collect(
            PaymentLinkOpener(context)
        )
    }
    //------------------------------------------------------------
    //Navigate to orders screen once the payment is successful
    LaunchedEffect(payStatus.value) {
        // The effect is keyed on payStatus and restarts on every status change, but it navigates
        // only on SUCCESSFUL.
        if (payStatus.value == PaymentEnum.SUCCESSFUL) {
            navController.navigate(NavScreens.Orders.route) {
                // Removes the payment screen from the back stack on leaving, so Back from Orders
                // cannot return to an order that is already paid. An empty route is used when
                // there is no current destination.
                popUpTo(navController.currentDestination?.route ?: "") { inclusive = true }
            }
        }
    }
    //------------------------------------------------------------

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(
                title = stringResource(id = R.string.pay_method),
                onBackClick = {
                    navController.popBackStack()
                }
            )
        },
        bottomBar = { PaymentBottomBar(
            loading,
            colors,
            isFree,
            orderInfo,
            viewModel,
            myWallet,
            navController,
            dataClass,
            payStatus,
            paymentMethod
        )() },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { DismissibleSnackbar(snackbarHostState)(it) }
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background)
            ) {
                // While loading, the whole list is replaced by the spinner, so no section reads a
                // partly loaded order.
                if (loading.value) {
                    CustomLoading(modifier = Modifier.align(Alignment.Center))
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colors.background)
                            .padding(innerPadding)
                            .padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // Order summary
                        item { PaymentOrderItems(colors, orderInfo, viewModel)(this) }

                        // Shipping details, unless shipped in person
                        if (orderInfo.value?.shippingMethod != "IN_PERSON") {
                            // Also shown while orderInfo is null, because null never equals
                            // "IN_PERSON".
                            item { PaymentAddressSection(colors, orderInfo)(this) }

                            item { PaymentDeliveryPrice(colors, dataClass, orderInfo)(this) }
                        }

                        //no payment options for a free order with free shipment
                        if (isFree && orderInfo.value?.shipmentPrice == "0") return@LazyColumn

                        // Payment options
                        item(
                            content = PaymentMethodOptions(
                                colors,
                                paymentOptions,
                                paymentMethod,
                                dataClass,
                                myWallet
                            )
                        )
                    }
                }
            }
        }
    )
}
