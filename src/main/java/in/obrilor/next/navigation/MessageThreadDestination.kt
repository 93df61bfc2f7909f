/*
 * Opens MessageThreadScreen from three string arguments of the back-stack entry: "0" is the other
 * user's id, "1" is their name and "2" is the chat id.
 */
package `in`.obrilor.next.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import `in`.obrilor.next.ui.screens.chat.MessageThreadScreen

internal class MessageThreadDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Each lookup gives null when the arguments bundle is absent or its key holds no string,
        // and that null reaches the screen unchanged.
        val otherUserId =
            backStackEntry.arguments?.getString(
                "0",
            )

        val otherUsername =
            backStackEntry.arguments?.getString(
                "1",
            )

        MessageThreadScreen(
            otherUserId = otherUserId,
            otherUserName = otherUsername,
            chatId = backStackEntry.arguments?.getString("2"),
            navController = navController,
        )
    }
}
