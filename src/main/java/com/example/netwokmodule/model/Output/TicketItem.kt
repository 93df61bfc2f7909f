/*
 * Gson fills one ticket entry from JSON, on top of ErrorResponse's fields, and each property stays
 * null when its key is absent.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class TicketItem : ErrorResponse(){
    @SerializedName("attachment")
    var attachment: String? = null
    @SerializedName("fromUserID")
    var fromUserID: String? = null
    @SerializedName("id")
    var id: String? = null
    /**
     * It is nullable, so an absent flag reads null rather than false.
     */
    @SerializedName("isNew")
    var isNew: Boolean? = null
    @SerializedName("toUserID")
    var toUserID: String? = null
    @SerializedName("updatedAt")
    var updatedAt: String? = null

}
