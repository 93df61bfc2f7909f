/*
 * Renders each snackbar from the host with CustomSnackBar. It picks the style from the snackbar
 * state carried by AppSnackbarVisuals and clears the host's current snackbar on dismiss or on the
 * action.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.navigation.NavController
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomSnackBar
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.enums.SnackBarEnum

internal class ShopSnackbar(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // Visuals of any other type are styled as ERROR.
        val state = (snackbarData.visuals as? AppSnackbarVisuals)?.snackBarState ?: SnackBarEnum.ERROR
        // Success snackbars offer a shortcut to the basket
        val actionLabel =
            if (state == SnackBarEnum.SUCCESS) "\u0645\u0634\u0627\u0647\u062f\u0647" else null

        // onActionClick is null whenever actionLabel is null, so only SUCCESS snackbars get an
        // action. That action first navigates to the basket route and then dismisses the snackbar.
        CustomSnackBar(
            message = snackbarData.visuals.message,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            snackBarState = state,
            actionLabel = actionLabel,
            onActionClick = actionLabel?.let {
                {
                    navController.navigate(NavScreens.Basket.route)
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            },
            onDismiss = {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        )
    }
}
