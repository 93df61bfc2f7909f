/*
 * Carries a conversation's id, sender, receiver and last-update time, parsed by Gson, without
 * ConversationResponse's receiver name, picture or read flag.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ConversationRo(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("senderID")
    var senderID: String = "",

    @SerializedName("receiverID")
    var receiverID: String = "",

    @SerializedName("lastUpdated")
    val lastUpdated: String = ""

) : ErrorResponse()
