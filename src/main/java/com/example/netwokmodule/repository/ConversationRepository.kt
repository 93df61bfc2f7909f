/*
 * Wraps IConversationService in two call styles. The Response-suffixed suspend functions go
 * through apiCall and return UiState. The rest enqueue a Retrofit Call and return a LiveData at
 * once, filled later either by a dedicated callback object or by the shared liveData helper. Calls
 * routed through apiCall or liveData clear the stored session on a 401 and report other failures
 * as error codes.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.ConversationResponse
import com.example.netwokmodule.model.Output.ConversationRo
import com.example.netwokmodule.model.Output.ConversationsResponse
import com.example.netwokmodule.model.Output.InternalMessagesResponse
import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateConversationBody
import com.example.netwokmodule.model.input.SendMessageBody
import com.example.netwokmodule.server.IConversationService
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class ConversationRepository @Inject constructor(
    private val conversationService: IConversationService
) {

    suspend fun myResponse(page: String, size: String, context: Context): UiState<ConversationsResponse> =
        apiCall(context) { conversationService.myResponse(page, size) }

    /**
     * A null cursor is sent as "1", so the first request without a cursor asks for that value.
     */
    suspend fun getMessagesResponse(
        chatRoomId: String,
        cursor: String?,
        limit: String,
        context: Context
    ): UiState<InternalMessagesResponse> =
        apiCall(context) { conversationService.getMessagesResponse(chatRoomId, cursor ?: "1", limit) }

    suspend fun sendMessageResponse(body: SendMessageBody, context: Context): UiState<MessageResponse> =
        apiCall(context) { conversationService.sendMessageResponse(body) }

    /**
     * enqueue runs the request in the background and the LiveData is returned before any reply
     * arrives. Its value comes only from the callback object, which receives the holder, the
     * context and an empty ConversationsResponse inside an AtomicReference.
     */
    fun my(page: String, size: String, context: Context): LiveData<ConversationsResponse> {
        val data = MutableLiveData<ConversationsResponse>()
        conversationService.my(page, size)
            .enqueue(ConversationRepositoryMyClosure(AtomicReference(ConversationsResponse()), data, context))
        return data
    }

    fun getMessages(id: String, page: String, size: String, context: Context): LiveData<InternalMessagesResponse> {
        val data = MutableLiveData<InternalMessagesResponse>()
        conversationService.getMessages(id, page, size)
            .enqueue(ConversationRepositoryGetMessagesClosure(AtomicReference(InternalMessagesResponse()), data, context))
        return data
    }

    /**
     * Unlike my and getMessages, the empty MessageResponse is passed directly, not wrapped in an
     * AtomicReference.
     */
    fun sendMessage(sendMessageBody: SendMessageBody, context: Context): LiveData<MessageResponse> {
        val data = MutableLiveData<MessageResponse>()
        conversationService.sendMessage(sendMessageBody)
            .enqueue(ConversationRepositorySendMessageClosure(MessageResponse(), data, context))
        return data
    }

    /**
     * Each call builds a fresh placeholder, so error fields written for one request never reach
     * another.
     */
    fun create(createConversationBody: CreateConversationBody, context: Context): LiveData<ConversationResponse> =
        conversationService.create(createConversationBody).liveData(ConversationResponse(), context)

    fun getConversationByID(id: String, context: Context): LiveData<ConversationRo> =
        conversationService.getConversationByID(id).liveData(ConversationRo(), context)

    fun getConversationByUser(id: String, context: Context): LiveData<ConversationRo> =
        conversationService.getConversationByUser(id).liveData(ConversationRo(), context)

    // The body is not read: the status-only ResponseBody callback serves here as for a product delete.
    fun getMessage(id: String, context: Context): LiveData<ErrorResponse> {
        val data = MutableLiveData<ErrorResponse>()
        conversationService.getMessage(id)
            .enqueue(ShopProductRepositoryDeleteShopProductClosure(AtomicReference(ErrorResponse()), data, context))
        return data
    }
}
