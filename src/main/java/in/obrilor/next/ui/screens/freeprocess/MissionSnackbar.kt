/*
 * Renders each snackbar shown by the host through CustomSnackBar, taking its style from
 * AppSnackbarVisuals when the snackbar carries them. Success snackbars get a fixed action label
 * and an action that opens the basket screen. Every snackbar can be dismissed through the same
 * host state it came from.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomSnackBar
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.enums.SnackBarEnum

internal class MissionSnackbar(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // Visuals of any other type give null here, so a plain showSnackbar call without
        // AppSnackbarVisuals is styled as ERROR and gets no action.
        val visuals = snackbarData.visuals as? AppSnackbarVisuals
        val snackBarState = visuals?.snackBarState ?: SnackBarEnum.ERROR

        CustomSnackBar(
            message = snackbarData.visuals.message,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            snackBarState = snackBarState,
            actionLabel = if (snackBarState == SnackBarEnum.SUCCESS) "مشاهده" else null,
            // Only successful events offer a shortcut to the basket
            onActionClick = if (snackBarState == SnackBarEnum.SUCCESS) {
                {
                    // Navigation happens first, and then the snackbar still shown by the host is
                    // dismissed.
                    navController.navigate(NavScreens.Basket.route)
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            } else null,
            onDismiss = {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        )
    }

}
