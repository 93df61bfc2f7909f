/*
 * Uses the same "ticketsRo" key as TicketResponse, but parses it into InternalTicketResponse
 * entries, null when absent.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class TicketsResponse : ErrorResponse() {
    @SerializedName("ticketsRo")
    var ticketsRo: ArrayList<InternalTicketResponse>? = null
}
