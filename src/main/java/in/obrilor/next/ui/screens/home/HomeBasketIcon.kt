/*
 * Draws the white shopping-cart icon and sends a tap to the login or the basket screen, depending
 * on whether a token is held. Both inputs are State holders, so the empty look follows the basket
 * count on recomposition, while the token is read only at tap time.
 */
package `in`.obrilor.next.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.BasketResponse

import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.ShoppingCart

internal class HomeBasketIcon(
    private val tokenState: State<String?>,
    private val navController: NavController,
    private val basketState: State<BasketResponse>
) {

    @Composable
    operator fun invoke() {
        // Keying on the State object rather than its value keeps one lambda across token changes,
        // because the lambda reads the current token when tapped.
        val onClick: () -> Unit = remember(tokenState, navController) {
            {
                // Signed-in users go to the basket, everyone else to the login screen.
                if (tokenState.value.isNullOrEmpty()) {
                    navController.navigate(NavScreens.Login.route)
                } else {
                    navController.navigate(NavScreens.Basket.route)
                }
            }
        }
        // Only a count of exactly zero shows the empty cart.
        ShoppingCart(
            isEmpty = basketState.value.count == 0,
            color = Color.White,
            onClick = onClick
        )
    }
}
