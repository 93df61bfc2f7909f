/*
 * A flow collector that wraps each snackbar event's message and state in AppSnackbarVisuals and
 * shows it. showSnackbar suspends until the snackbar is dismissed, so each later event waits until
 * the current one has closed.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.material3.SnackbarHostState
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SnackBarEventCollector(private val snackbarHostState: SnackbarHostState) : FlowCollector<SnackBarEvent> {

    override suspend fun emit(value: SnackBarEvent) {
        val visuals = AppSnackbarVisuals(
            value.message,
            value.state
        )
        snackbarHostState.showSnackbar(visuals)
    }
}
