/*
 * Wraps the two internal-message calls of IInternalMessageService so that each returns a UiState
 * instead of a raw response or a thrown exception. Both methods take the same path: a 2xx response
 * becomes Success with its body, a 401 first calls dataClass.removeAllDataUser(context) and then
 * returns Error("401", 401), any other code becomes Error with the text that parseError reads from
 * the error body, and any exception becomes Error with its message.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.model.Output.InternalMassageResponse
import com.example.netwokmodule.model.Output.InternalMessagesResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.AddInternalMessageBody
import com.example.netwokmodule.server.IInternalMessageService
import com.example.netwokmodule.utils.DataClassNetwork
import javax.inject.Inject

class InternalMessageRepository @Inject constructor(
    private val internalMessageService: IInternalMessageService,
    private val dataClass: DataClassNetwork,
    private val context: Context
) {
    /**
     * Posts addInternalMessageBody under ticketID. For example, a 201 reply with a body yields
     * Success of that body, while a 500 reply yields Error(parsed text, 500).
     */
    suspend fun addMessage(
        ticketID: String,
        addInternalMessageBody: AddInternalMessageBody,
    ): UiState<InternalMassageResponse> {
        return try {
            val response =
                internalMessageService.addMessage(ticketID, addInternalMessageBody)
            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                // The 401 branch returns before parseError runs, so the error body is never read
                // for that code.
                if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            // Any exception ends up here, including one thrown by !! on a missing body or error
            // body. Only the message is passed on, with the fixed fallback text when the message
            // is null.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Passes page and size to the service unchanged as strings, so the service alone decides which
     * page is valid and how many messages come back.
     */
    suspend fun getMessageByTicket(
        ticketID: String,
        page: String,
        size: String
    ): UiState<InternalMessagesResponse> {
        return try {
            val response =
                internalMessageService.getMessageByTicket(ticketID, page, size)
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

}
