package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.profile.wallet.WalletScreen

/** Wallet screen route. */
internal class WalletDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        WalletScreen(controller = navController)
    }
}
