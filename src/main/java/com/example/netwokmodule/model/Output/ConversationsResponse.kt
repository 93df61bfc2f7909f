/*
 * Parses the conversationsRo list of ConversationResponse entries plus a count.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class ConversationsResponse : ErrorResponse() {

    @SerializedName("conversationsRo")
    val conversationsRo: ArrayList<ConversationResponse> = arrayListOf()

    /**
     * Stays at 1 when the JSON has no count key.
     */
    @SerializedName("count")
    val count = 1

}
