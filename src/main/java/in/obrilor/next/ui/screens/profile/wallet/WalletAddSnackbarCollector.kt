/*
 * Turns each SnackBarEvent from the view model into a snackbar on the given host.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.material3.SnackbarHostState
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import kotlinx.coroutines.flow.FlowCollector

internal class WalletAddSnackbarCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<SnackBarEvent> {

    override suspend fun emit(value: SnackBarEvent) {
        // showSnackbar suspends until the snackbar is dismissed or times out, which holds back the
        // next event.
        snackbarHostState.showSnackbar(AppSnackbarVisuals(value.message, value.state))
    }
}
