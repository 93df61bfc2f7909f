/*
 * Routes conversation and chat-message requests from screens to the injected
 * ConversationRepository. It covers listing conversations, creating one, paging through and
 * sending messages, and fetching a single message or conversation. Every function is a plain call
 * rather than suspend and forwards a Context with its arguments.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.input.CreateConversationBody
import com.example.netwokmodule.model.input.SendMessageBody
import com.example.netwokmodule.repository.ConversationRepository

import javax.inject.Inject

class ConversationViewModel @Inject constructor(private val conversationRepository: ConversationRepository) :
    ViewModel() {
    /**
     * Page and size stay strings here and are forwarded unparsed, so any numeric checks happen
     * downstream.
     */
    fun my(page: String, size: String,context: Context) =
        conversationRepository.my(page, size,context)

    fun create(createConversationBody: CreateConversationBody, context: Context) =
        conversationRepository.create(
            createConversationBody,context
        )

    /**
     * The conversation id selects the thread, and page and size pick the slice of its messages.
     */
    fun getMessages(conversationID: String, page: String, size: String,context: Context) =
        conversationRepository.getMessages(conversationID, page, size,context)

    fun sendMessage(sendMessageBody: SendMessageBody,context: Context) =
        conversationRepository.sendMessage(
            sendMessageBody,context
        )

    fun getMessage(id: String, context: Context) =
        conversationRepository.getMessage(id, context)

    fun getConversationByID(conversationID: String, context: Context) =
        conversationRepository.getConversationByID(conversationID, context)


    /**
     * Takes the same single id argument as getConversationByID but calls a different repository
     * method.
     */
    fun getConversationByUser(conversationID: String, context: Context) =
        conversationRepository.getConversationByUser(conversationID, context)
}
