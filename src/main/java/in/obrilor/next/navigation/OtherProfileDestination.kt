/*
 * Renders OtherProfileScreen for the user given by back-stack string arguments "0" (id) and "1"
 * (username), with the held controller.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.profile.OtherProfileScreen

internal class OtherProfileDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Missing values fall back to literal strings: with no arguments bundle, userId becomes
        // "0" and username becomes "1", so the screen never gets null.
        val userId =
            backStackEntry.arguments?.getString(
                "0",
            ) ?: "0"
        val username =
            backStackEntry.arguments?.getString(
                "1",
            ) ?: "1"

        OtherProfileScreen(
            userId = userId,
            username = username,
            navController = navController,
        )
    }
}
