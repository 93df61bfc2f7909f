package `in`.obrilor.next.ui.screens.freeprocess

import androidx.navigation.NavController

import kotlinx.coroutines.flow.FlowCollector

internal class SelectProductScreenSelectProductScreenClosure4x1x1(private val navController: NavController) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        navController.popBackStack()
    }
}
