/*
 * Renders a full-width bottom bar card holding one ruby-coloured button that navigates to the
 * SelectProduct route. The card sits above the system navigation bar through navigationBarsPadding
 * and has square corners with a 4dp shadow.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.AppColors

/**
 * Holds the theme colours and the NavController so a screen can build the bar once and call it
 * like a composable function.
 */
internal class MissionBuyProductBar(
    private val colors: AppColors,
    private val navController: NavController
) {

    /**
     * The AnimatedVisibilityScope argument is not read, so the bar draws the same whatever
     * animation scope calls it.
     */
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = colors.background),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {

            // The button's 12dp padding sits inside the card, so the card's background shows
            // around it on every side.
            CustomButton(
                text = "خرید محصول با سکه",
                backgroundColor = colors.ruby,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                onClick = {
                    navController.navigate(NavScreens.SelectProduct.route)
                }
            )

        }
    }

}
