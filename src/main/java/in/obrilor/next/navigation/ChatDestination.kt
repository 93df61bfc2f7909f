/*
 * Draws ChatScreen with the held NavHostController as its controller when invoked, and both invoke
 * parameters go unused.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.chat.ChatScreen

internal class ChatDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        ChatScreen(controller = navController)
    }
}
