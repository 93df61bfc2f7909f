/*
 * Adds messages to an internal ticket and pages through that ticket's messages, delegating both
 * suspend calls to the injected InternalMessageRepository.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.input.AddInternalMessageBody
import com.example.netwokmodule.repository.InternalMessageRepository

import javax.inject.Inject

class InternalMessageViewModel @Inject constructor(private val internalMessageRepository: InternalMessageRepository) :
    ViewModel() {

    suspend fun addMessage(ticketID: String, addInternalMessageBody: AddInternalMessageBody) =
        internalMessageRepository.addMessage(ticketID, addInternalMessageBody)

    /**
     * The ticket id selects the thread. Page and size are strings passed on unparsed, so the
     * repository defines their meaning.
     */
    suspend fun getMessageByTicket(ticketID: String, page: String, size: String) =
        internalMessageRepository.getMessageByTicket(ticketID, page, size)

}
