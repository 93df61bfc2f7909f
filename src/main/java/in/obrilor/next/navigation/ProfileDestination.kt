/*
 * Renders ProfileScreen with the held controller and hands the onCameraToggle callback over as
 * onShowBottomSheet.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.ProfileScreen

/**
 * Boolean values the screen passes to onShowBottomSheet go straight to the callback given at
 * construction, and the back-stack entry is not read.
 */
internal class ProfileDestination(
    private val onCameraToggle: (Boolean) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ProfileScreen(
            onShowBottomSheet = onCameraToggle,
            navController = navController,
        )
    }
}
