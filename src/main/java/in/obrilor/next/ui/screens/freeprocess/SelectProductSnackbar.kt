/*
 * Renders one snackbar from SnackbarData, using its visuals to choose the style. When the state is
 * SUCCESS it adds an action button that opens the Basket route and dismisses the snackbar. Both
 * callbacks dismiss whatever snackbar the shared host is currently showing.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomSnackBar
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.enums.SnackBarEnum

internal class SelectProductSnackbar(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // Visuals that are not AppSnackbarVisuals carry no state, so they are shown in the ERROR
        // style.
        val snackBarState =
            (snackbarData.visuals as? AppSnackbarVisuals)?.snackBarState ?: SnackBarEnum.ERROR
        // Only a successful snackbar offers a shortcut to the basket
        val buttonText = if (snackBarState == SnackBarEnum.SUCCESS) "مشاهده" else null
        val onButtonClick: (() -> Unit)? = if (buttonText != null) {
            // Keyed on navController, so the lambda is rebuilt only when the controller changes,
            // not on every recomposition.
            remember(navController) {
                {
                    navController.navigate(NavScreens.Basket.route)
                    // Dismissing after navigating closes the snackbar, which lets a suspended
                    // showSnackbar call return.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    Unit
                }
            }
        } else null
        // No keys are given, so this lambda is created once and keeps the snackbarHostState
        // captured on first composition.
        val onDismiss = remember {
            {
                snackbarHostState.currentSnackbarData?.dismiss()
                Unit
            }
        }
        CustomSnackBar(
            message = snackbarData.visuals.message,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            snackBarState = snackBarState,
            actionLabel = buttonText,
            onActionClick = onButtonClick,
            onDismiss = onDismiss
        )
    }
}
