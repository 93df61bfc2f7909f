/*
 * Renders a full-width bottom bar holding a single button that calls
 * MissionLogViewModel.showCreateVideoModal when pressed. The colors and view model are captured at
 * construction, and invoke is the composable entry point; the AnimatedVisibilityScope it receives
 * is not used inside.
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
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.freeprocess.MissionLogViewModel

internal class MissionLogCreateVideoBar(
    private val colors: AppColors,
    private val viewModel: MissionLogViewModel
) {

    @Composable
    operator fun invoke(verticalAnimationVisibility: AnimatedVisibilityScope) {
        // The card has a rectangle shape, 4.dp elevation and no border, and uses the theme
        // background colour; navigationBarsPadding keeps the bar above the system navigation bar
        // when the screen draws edge to edge.
        Card(
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(4.dp),
            colors = CardDefaults.cardColors(
                containerColor = colors.background
            ),
            border = null,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            // The 12.dp padding is applied inside the card, so the ruby button is inset from every
            // card edge while the card itself still spans the full width.
            CustomButton(
                text = "\u0633\u0627\u062e\u062a\u0646 \u0648\u06cc\u062f\u0626\u0648",
                onClick = {
                    viewModel.showCreateVideoModal()
                },
                backgroundColor = colors.ruby,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            )
        }
    }
}
