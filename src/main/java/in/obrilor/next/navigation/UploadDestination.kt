package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.upload.UploadScreen

/**
 * onModalTrigger is wrapped in a lambda that forwards visibility and title unchanged. No route
 * arguments are read, unlike UploadProductDestination.
 */
internal class UploadDestination(
    private val modifier: Modifier,
    private val onCameraToggle: (Boolean) -> Unit,
    private val onModalTrigger: (Boolean, String) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        UploadScreen(
            modifier = modifier,
            onCameraToggle = onCameraToggle,
            onShowModal = { isVisible, title ->
                onModalTrigger(
                    isVisible,
                    title,
                )
            },
            controller = navController,
        )
    }
}
