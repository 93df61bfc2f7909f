/*
 * Draws ExploreScreen with the held NavHostController, and the composable invoke ignores both its
 * animation scope and its back-stack entry.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.ExploreScreen

internal class ExploreDestination(
    private val navController: NavHostController,
) {
    /**
     * No route arguments reach the screen.
     */
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ExploreScreen(navController)
    }
}
