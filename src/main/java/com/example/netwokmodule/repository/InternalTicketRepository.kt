/*
 * Turns the internal-ticket calls of IInternalTicketService into UiState results: fetch one
 * ticket, list tickets, post a message to a ticket, and create a ticket. Each method awaits its
 * service call inside try and maps a 2xx response to Success. A 401 calls
 * dataClass.removeAllDataUser(context) and then yields Error("401", 401). Any other code yields
 * Error with parseError's text from the error body, and exceptions yield Error carrying only a
 * message. The class keeps no mutable state of its own between calls, so the methods can be called
 * in any order.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.model.Output.InternalTicketResponse
import com.example.netwokmodule.model.Output.TicketsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.AddInternalTicketBody
import com.example.netwokmodule.model.input.AddMassageBody
import com.example.netwokmodule.server.IInternalTicketService
import com.example.netwokmodule.utils.DataClassNetwork
import javax.inject.Inject

class InternalTicketRepository @Inject constructor(
    private val internalTicketService: IInternalTicketService,
    private val dataClass: DataClassNetwork,
    private val context: Context
) {

    /**
     * Looks up one ticket through getById using idInternalTicket and wraps the returned body in
     * Success on any 2xx code.
     */
    suspend fun getByID(
        idInternalTicket: String,
        page: String,
        size: String
    ): UiState<InternalTicketResponse> {
        return try {
            val response = internalTicketService.getById(idInternalTicket)
            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Takes no arguments, so the service call alone decides which tickets make up the returned
     * TicketsResponse.
     */
    suspend fun my(
    ): UiState<TicketsResponse> {
        return try {
            val response = internalTicketService.my()
            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }


    /**
     * Unlike the other methods, success ignores the response body and reports Success(true).
     * Callers therefore learn only that the code was 2xx, and a reply without a body cannot fail
     * here.
     */
    suspend fun addMessage(
        idTicket: String,
        addMassageBody: AddMassageBody
    ): UiState<Boolean> {
        return try {
            val response = internalTicketService.addMessage(idTicket, addMassageBody)
            if (response.isSuccessful) {
                UiState.Success(true)
            } else {
                if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Creates a ticket from addInternalTicketBody and returns the ticket the server sends back.
     * For example, a 400 reply goes through parseError and comes back as Error(text, 400).
     */
    suspend fun addTicket(
        addInternalTicketBody: AddInternalTicketBody
    ): UiState<InternalTicketResponse> {
        return try {
            val response = internalTicketService.addTicket(addInternalTicketBody)
            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            // Exceptions from the network call or from !! on a missing body land here. The
            // resulting Error has no status code, so callers cannot tell it apart from a server
            // error by code.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

}
