/*
 * Gson response holding MessageResponse items and a count, plus inherited ErrorResponse fields;
 * count defaults to 1 when the JSON omits it.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class InternalMessagesResponse(
    @SerializedName("messagesRo")
    var messagesRo: List<MessageResponse> = listOf(),
    @SerializedName("count")
    var count: Int = 1
):ErrorResponse()
