/*
 * Lays out the summary block of the order detail list as five labelled rows, each a CustomView
 * given a fixed title and a composable body, with 16 dp spacers between them. The bodies of the
 * price rows are the lambdas from OrderDetailScreenParts, while the description row calls
 * OrderDetailDescription's lambda inside its own lambda. Everything is read from the shared order
 * State, so the rows recompose when the order changes.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.OrderResponse

import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Summary sections of an order: description, item prices, shipping cost, discount and shipping method.
internal class OrderDetailSummary internal constructor(
    private val colors: AppColors,
    private val order: State<OrderResponse>
) {
    /**
     * Draws the rows in a fixed order inside the caller's lazy item; taking the LazyItemScope lets
     * the body list call it as OrderDetailSummary(...)(this).
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        CustomView("توضیحات", { OrderDetailDescription(colors, order)() })
        Spacer(
            modifier = Modifier.Companion.height(
                16.dp
            )
        )
        // The title counts order lines, not units: two lines with quantities 3 and 1 show (2),
        // while the price beside it sums the prices of all 4 units.
        CustomView(
            "قیمت کالاها (${order.value.orderItems.size})",
            OrderDetailItemsPrice(colors, order)
        )
        Spacer(
            modifier = Modifier.Companion.height(
                16.dp
            )
        )
        CustomView("هزینه ارسال", OrderDetailShippingPrice(colors, order))
        Spacer(
            modifier = Modifier.Companion.height(
                16.dp
            )
        )
        CustomView("تخفیف", OrderDetailDiscountPrice(colors))
        Spacer(
            modifier = Modifier.Companion.height(
                16.dp
            )
        )
        // Method codes are compared exactly and case-sensitively, so "post" does not match "POST".
        CustomView("روش ارسال") {
            Column(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Companion.Start,
            ) {
                // TextAlign.Start combined with Rtl text direction places the text at the right
                // edge.
                Text(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    // Unknown shipping methods show an empty label
                    text = when (order.value.shippingMethod) {
                        "POST" -> "ارسال با پست"
                        "IN_PERSON" -> "تحویل حضوری"
                        "COURIER" -> "ارسال با پیک"
                        else -> ""
                    },
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 14.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl,
                    ),
                )
                // Only in-person pickup adds a second, smaller grey line giving the pickup place;
                // every other method shows just its name.
                if (order.value.shippingMethod == "IN_PERSON") {
                    Text(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        text = "فروشگاه نمونه در مجتمع نمونه",
                        style = TextStyle(
                            color = colors.textGray,
                            fontSize = 10.sp,
                            fontFamily = vazirmatn,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Start,
                            textDirection = TextDirection.Rtl,
                        ),
                    )
                }
            }
        }
    }
}
