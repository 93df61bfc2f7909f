/*
 * Shows the order's description as one full-width paragraph read from the order state, in
 * Vazirmatn at 14sp, right-to-left and start-aligned.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.OrderResponse

import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

internal class OrderDetailDescription(
    private val colors: AppColors,
    private val orderState: State<OrderResponse>,
) {
    /**
     * Unlike the sibling order items, invoke takes no LazyItemScope, so callers invoke it with no
     * argument.
     */
    @Composable
    operator fun invoke() {
        // Reading orderState.value during composition recomposes this Text when the order changes.
        // There is no line limit, so a long description wraps over as many lines as it needs.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = orderState.value.description,
            style =
                TextStyle(
                    color = colors.text,
                    fontFamily = vazirmatn,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textDirection = TextDirection.Rtl,
                    textAlign = TextAlign.Start,
                ),
        )
    }
}
