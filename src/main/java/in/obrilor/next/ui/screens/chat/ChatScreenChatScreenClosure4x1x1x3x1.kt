package `in`.obrilor.next.ui.screens.chat

import `in`.obrilor.next.viewmodel.chat.ChatViewModel

internal class ChatScreenChatScreenClosure4x1x1x3x1(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        (receiver as ChatViewModel).loadNextConversationPage()
    }
}
