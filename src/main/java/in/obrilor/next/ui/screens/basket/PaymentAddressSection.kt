/*
 * Shows the delivery address part of an order summary inside a lazy item: a heading, a small gap,
 * then a bordered column of four label-and-value lines for address, postal code, receiver and
 * phone. The values are read from the order State on each composition, so the lines update when
 * the order info arrives.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.OrderResponse

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Address block of the payment summary: title plus a bordered list of "label: value" lines.
class PaymentAddressSection(
    private val colors: AppColors,
    private val orderInfoDelegate: State<OrderResponse?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Labels come from string resources and values from addressInfo; a null order, null
        // address info or null field is printed by the string template as the word null.
        val addressInfoItem = listOf(
            stringResource(id = R.string.address) to orderInfoDelegate.value?.addressInfo?.address,
            stringResource(id = R.string.postal_code) to orderInfoDelegate.value?.addressInfo?.zipCode,
            stringResource(id = R.string.receiver) to orderInfoDelegate.value?.addressInfo?.receiverName,
            stringResource(id = R.string.phone) to orderInfoDelegate.value?.addressInfo?.phoneNumber,
        )
        // The heading reuses the address label resource that also appears on the first line below.
        Text(
            text = stringResource(id = R.string.address),
            style = TextStyle(
                color = colors.text,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = vazirmatn
            )
        )
        Spacer(modifier = Modifier.height(5.dp))

        // Padding is applied after the border, so the 16dp and 8dp insets sit inside the rounded
        // frame.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 0.5.dp, color = colors.stroke,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.End,verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The column's End alignment and the right-to-left text direction set how each line is
            // placed, and long values are cut to one line with an ellipsis.
            addressInfoItem.forEach { data ->
                Text(
                    text = "${data.first}: ${data.second}",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl
                    )
                )
            }
        }
    }
}
