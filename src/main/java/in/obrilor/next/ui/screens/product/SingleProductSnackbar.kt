/*
 * Renders the product screen's snackbars through CustomSnackBar, taking the message and state from
 * the SnackbarData the host hands in. Navigation and dismissal both go through the NavController
 * and SnackbarHostState fixed at construction.
 */
package `in`.obrilor.next.ui.screens.product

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

/** Snackbar of the single product screen; success snackbars get an action that opens the basket. */
internal class SingleProductSnackbar(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // Visuals that are not AppSnackbarVisuals carry no state and are styled as ERROR. A plain
        // showSnackbar(message) call produces such visuals.
        val snackbarState =
            ((snackbarData.visuals as? AppSnackbarVisuals)?.snackBarState)
                ?: SnackBarEnum.ERROR
        // Only SUCCESS gets a label. Any other state yields null, which also makes onActionClick
        // null below, so no action is offered.
        val actionText =
            when (snackbarState) {
                SnackBarEnum.SUCCESS -> "مشاهده"
                else -> null
            }
        CustomSnackBar(
            message = snackbarData.visuals.message,
            modifier =
                Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 8.dp,
                ),
            snackBarState = snackbarState,
            actionLabel = actionText,
            onActionClick =
                actionText?.let {
                    {
                        // Navigates first and then dismisses whichever snackbar is still current
                        // in the host.
                        navController.navigate(route = NavScreens.Basket.route)
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                },
            onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() },
        )
    }
}
