/*
 * Renders one row of the conversation list as a callable composable object. The row's grouped
 * border depends on its index and on the size of the shared filtered list. A tap navigates to that
 * conversation's message thread.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.ConversationResponse

import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.roundedGroupedItemBorder
import `in`.obrilor.next.ui.theme.AppColors

internal class ConversationListItem(
    private val colors: AppColors,
    private val filterConversation: MutableState<List<KeyedItem<ConversationResponse>>>,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(
        item: KeyedItem<ConversationResponse>,
        index: Int
    ) {
        val conversationResponse = item.data

        // The count is read from the shared filtered-list state during composition, so row borders
        // are recomputed when that list changes. The index must fall within that count for the
        // grouped border to match the row's position.
        Box(
            modifier = Modifier.fillMaxWidth().roundedGroupedItemBorder(
                index = index,
                count = filterConversation.value.size,
                color = colors.background,
                borderColor = colors.stroke
            )
        ) {
            // Opens the message thread of the clicked conversation
            val onConversationClick: () -> Unit = remember(navController, conversationResponse) {
                {
                    // Route arguments are passed in a fixed order: conversation id, then sender
                    // id, then receiver id.
                    navController.navigate(
                        NavScreens.MessageThread.paramsWithArgs(
                            conversationResponse.id,
                            conversationResponse.senderID,
                            conversationResponse.receiverID
                        )
                    )
                }
            }

            UserMessageItem(conversationResponse, onConversationClick)
        }
    }
}
