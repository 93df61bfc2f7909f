/*
 * Draws HomeScreen with the held NavHostController and the padding given at construction, which is
 * passed as values.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.home.HomeScreen

internal class HomeDestination(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
) {
    /**
     * innerPadding is fixed when the entry is built, so a different padding needs a new instance.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        HomeScreen(controller = navController, values = innerPadding)
    }
}
