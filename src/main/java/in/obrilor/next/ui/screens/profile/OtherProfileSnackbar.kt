/*
 * Draws each snackbar from the shared host in the app's custom style. It takes the message and the
 * style state from the visuals that OtherProfileSnackbarCollector attaches.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import `in`.obrilor.next.ui.components.CustomSnackBar
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.enums.SnackBarEnum

internal class OtherProfileSnackbar(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(
        snackbarData: SnackbarData,
    ) {
        // The safe cast gives null for visuals not built as AppSnackbarVisuals, and those
        // snackbars use the error style. Dismissing closes whichever snackbar the host currently
        // shows, which lets the host move on to the next queued one.
        val visuals = snackbarData.visuals
        val appVisuals = visuals as? AppSnackbarVisuals
        CustomSnackBar(
            message = snackbarData.visuals.message,
            modifier =
                Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 8.dp,
                ),
            // Snackbars without app visuals are shown as errors
            snackBarState = appVisuals?.snackBarState ?: SnackBarEnum.ERROR,
            onDismiss = {
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
    }
}
