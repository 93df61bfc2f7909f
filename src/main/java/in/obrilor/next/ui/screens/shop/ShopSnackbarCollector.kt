/*
 * Shows each collected SnackBarEvent on the host with its message and state. Because showSnackbar
 * suspends until the snackbar is dismissed or times out, the events are shown one at a time, in
 * order.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.material3.SnackbarHostState
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ShopSnackbarCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<SnackBarEvent> {
    override suspend fun emit(value: SnackBarEvent) {
        snackbarHostState.showSnackbar(
            AppSnackbarVisuals(
                message = value.message,
                snackBarState = value.state
            )
        )
    }
}
