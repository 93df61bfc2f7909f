/*
 * Handles dismiss signals for the product-selection screen and ignores the emitted Boolean. It
 * pops the back stack only once the shared snackbar host has nothing showing.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.time.Duration.Companion.milliseconds

internal class SelectProductDismissCollector(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController,
) : FlowCollector<Boolean> {
    // Waits until no snackbar is showing before leaving the screen.
    override suspend fun emit(value: Boolean) {
        // The first short pause lets a snackbar requested at about the same moment become current
        // before the loop checks.
        delay(50.milliseconds)
        // Polls every 100 ms.
        while (snackbarHostState.currentSnackbarData != null) {
            delay(100.milliseconds)
        }
        navController.popBackStack()
    }
}
