/*
 * A no-argument callback that asks its receiver, as a chat view model, to load the next
 * conversation page.
 */
package `in`.obrilor.next.ui.screens.chat

import `in`.obrilor.next.viewmodel.chat.ChatViewModel

internal class LoadMoreConversations(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        (receiver as ChatViewModel).loadNextConversationPage()
    }
}
