/*
 * Renders the delivery price as a title followed by a bordered row. The row holds the currency
 * icon and the shipment price, formatted by DataClass.seperatorPrice. The LazyItemScope argument
 * lets it be called from a lazy list item, but the body never reads it. The price is read from the
 * order state each time it composes, so a new order response redraws the row.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.OrderResponse
import com.cytevik.cytevik.utils.DataClass

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Delivery price block of the payment summary: title plus a bordered row with the currency icon and price.
class PaymentDeliveryPrice(
    private val colors: AppColors,
    private val dataClass: DataClass,
    private val orderInfoDelegate: State<OrderResponse?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(id = R.string.delivery_price),
            style = TextStyle(
                color = colors.text,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = vazirmatn
            )
        )
        // The border modifier becomes the start of the row's modifier chain, so the padding added
        // later is applied inside the 0.5 dp stroke, not outside it.
        val border = Modifier
            .fillMaxWidth()
            .border(
                width = 0.5.dp, color = colors.stroke,
                shape = RoundedCornerShape(6.dp)
            )
        // This gives a fixed 5 dp gap between the title and the bordered row.
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = border.padding(horizontal = 16.dp, vertical = 11.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with one
            // colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_toman),
                contentDescription = "Icon",
                tint = Color.Unspecified,
                modifier = Modifier.size(15.dp)
            )
            // With no order loaded, the safe call yields null and toString() turns it into the
            // text null before it is formatted. A loaded price goes through as its string form.
            Text(
                text = dataClass.seperatorPrice(orderInfoDelegate.value?.shipmentPrice.toString()),
                style = TextStyle(
                    color = colors.text,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = vazirmatn
                )
            )
        }
    }
}
