/*
 * Navigation entry that renders LoginScreen, passing the stored modifier and the NavHostController
 * by position in that order.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.login.LoginScreen

internal class LoginDestination(
    private val modifier: Modifier,
    private val navController: NavHostController,
) {
    /**
     * Neither the animation scope nor the back-stack entry is read.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        LoginScreen(modifier, navController)
    }
}
