/*
 * Renders ShopScreen for the shop in back-stack string argument "0", and passes Boolean argument
 * "1" as isMyShop.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.shop.ShopScreen

internal class ShopDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // With no bundle, shopId becomes "0" and isMyShop becomes false, and a bundle that lacks
        // "1" also gives false, because getBoolean defaults to false.
        val shopId =
            backStackEntry.arguments?.getString(
                "0",
            ) ?: "0"

        val isBottomNavSelected =
            backStackEntry.arguments?.getBoolean(
                "1",
            ) ?: false

        ShopScreen(
            shopId = shopId,
            isMyShop = isBottomNavSelected,
            controller = navController,
        )
    }
}
