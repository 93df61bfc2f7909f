/*
 * Wraps the payment total section in a full-width card with square corners, the theme background
 * and a 4 dp shadow, and shows it through a visibility wrapper driven by the loading flag. Every
 * constructor argument except the loading state and the colours is handed straight to
 * PaymentTotalSection. The card itself adds only framing. The states are read when the card
 * composes, so it hides or reappears as loading changes.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.WalletResponse
import com.cytevik.cytevik.utils.DataClass

import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.basket.PaymentEnum
import `in`.obrilor.next.viewmodel.basket.PaymentViewModel

/**
 * paymentMethodState is mutable and passed on as is, so the total section reads whichever payment
 * index is current at the moment the button is tapped.
 */
internal class PaymentBottomBar(
    private val loadingState: State<Boolean>,
    private val colors: AppColors,
    private val isFree: Boolean,
    private val orderInfoState: State<OrderResponse?>,
    private val viewModel: PaymentViewModel,
    private val myWalletState: State<WalletResponse?>,
    private val navController: NavController,
    private val dataClass: DataClass,
    private val payStatusState: State<PaymentEnum>,
    private val paymentMethodState: MutableIntState
) {
    @Composable
    operator fun invoke() {
        // The card is only shown once loading has finished
        VerticalAnimationVisibility(!loadingState.value) {
            // The Card's content lambda runs with a ColumnScope receiver. A PaymentTotalSection is
            // built on each composition and invoked with that scope through (this).
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(
                    containerColor = colors.background
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                border = null,
                content = { PaymentTotalSection(
                    isFree,
                    orderInfoState,
                    viewModel,
                    myWalletState,
                    navController,
                    colors,
                    dataClass,
                    payStatusState,
                    paymentMethodState
                )(this) }
            )
        }
    }
}
