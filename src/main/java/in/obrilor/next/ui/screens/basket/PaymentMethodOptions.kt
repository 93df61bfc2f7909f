/*
 * Returns a lazy-item lambda that draws the payment method title and one selectable row for each
 * option string. The rows are tied to a shared mutable index. Tapping a row writes its position
 * into paymentMethod, and that same value marks the row as selected when the lambda next composes.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cytevik.cytevik.utils.DataClass
import com.example.netwokmodule.model.Output.WalletResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.dataClasses.ShippingItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Payment options of the payment summary: online gateway or wallet (with its balance).
internal fun PaymentMethodOptions(
    colors: AppColors,
    paymentOptions: List<String>,
    paymentMethod: MutableIntState,
    dataClass: DataClass,
    myWallet: State<WalletResponse?>
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.pay_method),
        style = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn)
    )
    paymentOptions.forEachIndexed { index, option ->
        val balance = if (index == 1) {
            // Only the option at index 1 gets a balance subtitle. If the wallet or its balance is
            // null, the let is skipped and the row gets no subtitle. For example, a balance of
            // 250000 reaches seperatorPrice as "250000" and follows the title and a colon.
            myWallet.value?.balance?.let { "${stringResource(R.string.wallet_amount_title)}: ${dataClass.seperatorPrice(it.toString())}" }
        } else null
        SelectableOption(ShippingItem(option, "", balance), paymentMethod.intValue == index) {
            paymentMethod.intValue = index
        }
    }
}
