/*
 * Pops the back stack once for every emitted value, true or false, without waiting for any
 * snackbar.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.navigation.NavController

import kotlinx.coroutines.flow.FlowCollector

internal class SelectProductFinishCollector(private val navController: NavController) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        navController.popBackStack()
    }
}
