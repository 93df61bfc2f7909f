/*
 * Shows the delivery address block of an order detail screen inside a lazy list item. A CustomView
 * supplies the heading, chosen from the order type state. The body stacks the address title, the
 * address text and the zip code from the order state, each cut to one line. Both states are read
 * during composition, so a change to either redraws the block.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.OrderResponse

import `in`.obrilor.next.ui.model.enums.OrderEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

class OrderDetailAddressItem(
    private val type: MutableState<OrderEnum>,
    private val colors: AppColors,
    private val order: State<OrderResponse>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The label depends only on type: OrderEnum.FINISHED gets one heading and every other type
        // gets the other.
        CustomView(if (type.value == OrderEnum.FINISHED) "ارسال شد به:" else "ارسال به:") {
            // The 29dp start padding indents the three lines from the start edge; the lines are
            // 2dp apart.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 29.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // addressInfo may be null, and orEmpty turns a missing title into an empty line
                // instead of throwing. maxLines 1 with Ellipsis cuts a long title off with "…".
                Text(
                    text = order.value.addressInfo?.title.orEmpty(),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(500),
                        color = colors.text,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth()
                )
                // Missing data is handled the same way as the title, and a long address is
                // likewise cut to one line.
                Text(
                    text = order.value.addressInfo?.address.orEmpty(),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(400),
                        color = colors.text,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth()
                )
                // The zip code is inserted into a template after its label.
                Text(
                    text = "کدپستی:  ${order.value.addressInfo?.zipCode}",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(400),
                        color = colors.text,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}
