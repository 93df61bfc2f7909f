/*
 * Lays out one row of an order detail lazy list with two gray texts pushed to opposite ends. The
 * second text combines a label with the order code read from the order state, and the code is
 * drawn slightly larger than its label.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.OrderResponse

import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

class OrderDetailDateAndCode(
    private val colors: AppColors,
    private val order: State<OrderResponse>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // SpaceBetween puts the first child at the start edge and the second at the end edge, with
        // all spare width between them. Both are centered vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "10 اردیبهشت 1403",
                style = TextStyle(
                    fontSize = 10.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    color = colors.textGray,
                    textDirection = TextDirection.Rtl,
                ),
            )
            // buildAnnotatedString lets part of one Text take a different style. The label uses
            // the 10sp base style and only the appended code gets the 12sp span. Font, weight,
            // color and direction still come from the TextStyle.
            Text(
                buildAnnotatedString {
                    append("کد سفارش ")
                    withStyle(
                        SpanStyle(fontSize = 12.sp)
                    ) {
                        // order.value is read here during composition, so a new OrderResponse
                        // updates the code shown.
                        append(order.value.OTI)
                    }
                },
                style = TextStyle(
                    fontSize = 10.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    color = colors.textGray,
                    textDirection = TextDirection.Rtl,
                ),
            )
        }
    }
}
