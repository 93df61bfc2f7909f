/*
 * Holds the chat screen's state: a paged list of conversations and a count of unseen
 * notifications, both fetched through repositories with the application context. Conversation
 * paging is handed to a PaginationState, which this class drives with a request lambda for each
 * page and a transform that keys each item. Its items, loading and error flows are exposed
 * directly. The notification count changes only when a call to loadNotifications succeeds.
 */
package `in`.obrilor.next.viewmodel.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.ConversationResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.ConversationRepository
import com.example.netwokmodule.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val conversationRepository: ConversationRepository,
    private val notificationRepository: NotificationRepository,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Starts at 0 and keeps its last value whenever a notification request does not succeed.
     */
    private val _notificationsCount = MutableStateFlow(0)
    val notificationsCount = _notificationsCount

    private val _conversationState = PaginationState<KeyedItem<ConversationResponse>>()
    val conversationState = _conversationState.items
    val conversationsLoading = _conversationState.isLoading
    val conversationsError = _conversationState.error

    fun loadConversationRetry() {
        _conversationState.retry()
    }

    fun refreshConversations() {
        // Reset is called before loading, so the next-page request starts from the state reset
        // leaves rather than adding to the old list.
        _conversationState.reset()
        loadNextConversationPage()
    }

    //conversation pagination
    fun loadNextConversationPage() {
        val pageSize = "10"

        // The request lambda gets the page as a string and asks for pageSize items of it. The
        // transform joins each conversation's id with its index, so id 42 at index 3 gets the key
        // "42_3".
        _conversationState.loadNextPage(
            scope = viewModelScope,
            request = { page: String ->
                conversationRepository.myResponse(page, pageSize, context).toGenericResponse {
                    it.conversationsRo
                }
            },
            transform = { conversation: ConversationResponse, index: Int ->
                KeyedItem("${conversation.id}_$index", conversation)
            }
        )

    }


    fun loadNotifications() {
        viewModelScope.launch {
            when (val response = notificationRepository.unseenNotifications(context)) {
                is UiState.Loading -> {}
                is UiState.Error -> {}
                is UiState.Success -> {
                    // Loading and Error branches do nothing, so a failed call leaves the previous
                    // count showing, or 0 before any success.
                    _notificationsCount.value = response.data.count
                }
            }
        }
    }
}
