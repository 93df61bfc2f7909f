/*
 * Shows the formatted order total and one action button. The button's label and behaviour depend
 * on whether the order is free and which payment index is chosen. Its click handler confirms a
 * free order, pays from the wallet, navigates to the wallet-add screen, or starts online payment.
 * While the pay status is LOADING the button is disabled and shows its loading state, so taps
 * during a request are ignored.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.WalletResponse
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.basket.PaymentEnum
import `in`.obrilor.next.viewmodel.basket.PaymentViewModel

internal class PaymentTotalSection(
    private val isFree: Boolean,
    private val orderInfo: State<OrderResponse?>,
    private val viewModel: PaymentViewModel,
    private val myWallet: State<WalletResponse?>,
    private val navController: NavController,
    private val colors: AppColors,
    private val dataClass: DataClass,
    private val payStatus: State<PaymentEnum>,
    private val paymentMethod: MutableIntState,
) {

    @Composable
    operator fun invoke(p1: ColumnScope) {
        // A missing order or total becomes the text null before it is formatted, the same as the
        // delivery price.
        val totalPrice = dataClass.seperatorPrice(orderInfo.value?.totalPrice.toString())
        // The label is chosen from isFree alone. The click handler below also requires a zero
        // shipment price before it treats the order as free.
        val pay = stringResource(if (isFree) R.string.confirm_order else R.string.pay)
        // remember keeps the same lambda until one of the listed keys changes. paymentMethod is
        // not a key, but its intValue is read inside the lambda when it runs, so the index at tap
        // time is what counts.
        val onClick = remember(isFree, orderInfo,viewModel,myWallet,navController){
            {
                // The free path needs both isFree and a shipment price equal to the string "0". A
                // free order with shipment "15000" falls through to the payment method check.
                if (isFree && orderInfo.value?.shipmentPrice == "0") {
                    viewModel.confirmFreeOrder()
                }else if(paymentMethod.intValue==1){
                    // Index 1 is the wallet option. The balance is converted with toInt(), and a
                    // missing wallet or balance counts as 0.
                    val mine = myWallet.value?.balance?.let {
                        it.toInt()
                    } ?: 0
                    // A missing order or total also counts as 0. With no order loaded, even a zero
                    // balance passes the check below and walletPay is called.
                    val total = orderInfo.value?.totalPrice?.toInt() ?: 0
                    // Example: a balance of 50000 against a total of 120000 fails the check and
                    // navigates to the wallet-add route. Equal values pay from the wallet.
                    if (mine >= total) {
                        // enough balance: pay from wallet
                        viewModel.walletPay()
                    }else{
                        // go to add wallet
                        navController.navigate(NavScreens.WalletAdd.route)
                    }

                }else{
                    // Any index other than 1, including the default 0, starts online payment.
                    viewModel.onlinePay()
                }
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 13.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(R.drawable.ic_toman),
                        contentDescription = "Icon",
                        modifier = Modifier.size(15.dp),
                        tint = Color.Unspecified
                    )

                    Text(
                        text = totalPrice,
                        style = TextStyle(
                            color = colors.text, fontSize = 24.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = vazirmatn
                        ),
                    )

                }

                Text(
                    text = stringResource(R.string.total_price),
                    style = TextStyle(
                        color = colors.textGray, fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = vazirmatn
                    ),
                )

            }

            // enabled and isLoading come from the same LOADING comparison, so the button can never
            // be tapped while it shows loading.
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = pay,
                enabled = payStatus.value != PaymentEnum.LOADING,
                isLoading = payStatus.value == PaymentEnum.LOADING,
                onClick = onClick,
            )
        }
    }
}
