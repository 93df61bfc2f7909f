package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.profile.wallet.WalletAddScreen

/** Add value to wallet. */
internal class WalletAddDestination(
    private val modifier: Modifier,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        WalletAddScreen(modifier, navController = navController)
    }
}
