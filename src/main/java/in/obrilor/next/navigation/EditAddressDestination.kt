package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.profile.address.AddressScreen

/**
 * Edit variant of AddressScreen. It receives route argument "0", where NewAddressDestination
 * passes null.
 */
internal class EditAddressDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // The route's first argument is handed to the screen as is, possibly null.
        AddressScreen(it.arguments?.getString("0"), navController = navController)
    }
}
