package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.upload.UploadScreen

/**
 * Reuses UploadScreen with route arguments "0" and "1" passed positionally. Unlike
 * UploadDestination, it supplies no camera toggle.
 */
internal class UploadProductDestination(
    private val modifier: Modifier,
    private val onModalTrigger: (Boolean, String) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Missing route arguments fall back to empty strings.
        UploadScreen(modifier, it.arguments?.getString("0") ?: "", it.arguments?.getString("1") ?: "", onShowModal = { visible: Boolean, message: String ->
        onModalTrigger.invoke(visible, message) }, controller = navController)
    }
}
