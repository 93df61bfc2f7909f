/*
 * Wraps the "ticketsRo" array of TicketItem entries, which is null when the response lacks that
 * key.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class TicketResponse : ErrorResponse() {
    @SerializedName("ticketsRo")
    var ticketsRo: ArrayList<TicketItem>? = null
}
