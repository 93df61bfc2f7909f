/*
 * Draws NotificationScreen, passing the stored modifier by position and the NavHostController as
 * controller.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.chat.NotificationScreen

internal class NotificationDestination(
    private val modifier: Modifier,
    private val navController: NavHostController,
) {
    /**
     * Both invoke parameters are unused, so the screen receives no route arguments.
     */
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        NotificationScreen(
            modifier,
            controller = navController,
        )
    }
}
