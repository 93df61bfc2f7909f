/*
 * Renders SelectVideoScreen with the back-stack entry's string "0", its Boolean "1" and the held
 * controller, all passed by position.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.freeprocess.SelectVideoScreen

/** Free-process: select video. */
internal class SelectVideoDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Bundle.getBoolean returns false for a missing key, so the Boolean is null only when the
        // entry has no arguments bundle.
        SelectVideoScreen(
            backStackEntry.arguments?.getString("0"),
            backStackEntry.arguments?.getBoolean("1"),
            navController
        )
    }
}
