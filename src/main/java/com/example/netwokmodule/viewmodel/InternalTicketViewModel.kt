/*
 * Serves internal support tickets by forwarding suspend calls to the injected
 * InternalTicketRepository. It fetches a ticket by id with paging, adds a message, creates a
 * ticket, and lists the user's tickets.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.input.AddInternalTicketBody
import com.example.netwokmodule.model.input.AddMassageBody
import com.example.netwokmodule.repository.InternalTicketRepository

import javax.inject.Inject

class InternalTicketViewModel @Inject constructor(private val internalTicketRepository: InternalTicketRepository) :
    ViewModel() {

    /**
     * Fetching one ticket also takes page and size, so the response is paged by the repository,
     * unlike a single-object lookup.
     */
    suspend fun getByID(ticketID: String, page: String, size: String) =
        internalTicketRepository.getByID(ticketID, page, size)

    /**
     * Adds a message by ticket id through this repository, using an AddMassageBody rather than the
     * body type InternalMessageViewModel uses.
     */
    suspend fun addMessage(ticketID: String, message: AddMassageBody) =
        internalTicketRepository.addMessage(ticketID, message)

    suspend fun addTicket(addInternalTicketRepository: AddInternalTicketBody) =
        internalTicketRepository.addTicket(addInternalTicketRepository)

    suspend fun my() = internalTicketRepository.my()


}
