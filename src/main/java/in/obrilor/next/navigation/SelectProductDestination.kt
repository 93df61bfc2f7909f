/*
 * Renders SelectProductScreen with the held controller as its only argument, and route arguments
 * and the animation scope are ignored.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.freeprocess.SelectProductScreen

/** Free-process: select product. */
internal class SelectProductDestination(
    private val navController: NavHostController
) {
    /**
     * The composable invoke operator lets the instance be called directly.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        SelectProductScreen(navController)
    }
}
