package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.product.SingleProductScreen

/** Single Product screen. */
internal class SingleProductDestination(
    private val navController: NavHostController
) {
    /**
     * The id passed on is always non-null. The screen sees "0" rather than a missing product id.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Falls back to "0" when the argument is missing.
        val productId: String = backStackEntry.arguments?.getString("0") ?: "0"
        SingleProductScreen(productId, controller = navController)
    }
}
