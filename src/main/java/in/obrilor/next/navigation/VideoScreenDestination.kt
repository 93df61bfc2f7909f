package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.home.VideoScreen

internal class VideoScreenDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        VideoScreen(
            videoId = it.arguments?.getString("0") ?: "",
            userId = it.arguments?.getString("1") ?: "",
            refId = it.arguments?.getString("2"),
            freeProcessId = it.arguments?.getString("3"),
            navController = navController,
        )
    }
}
