/*
 * Renders MissionLogScreen with two string arguments from the back-stack entry, keys "0" then "1",
 * together with the held controller.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.freeprocess.MissionLogScreen

/** Mission log screen route. */
internal class MissionLogDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Either argument is null when the bundle is missing or the key holds no string, and their
        // order matters because both are passed by position.
        MissionLogScreen(
            backStackEntry.arguments?.getString("0"),
            backStackEntry.arguments?.getString("1"),
            navController = navController
        )
    }
}
