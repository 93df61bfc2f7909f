/*
 * Gson model of a ticket with subject, description, messages and sender and recipient user info,
 * plus inherited ErrorResponse fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class InternalTicketResponse: ErrorResponse() {
    @SerializedName("updatedAt")
    var updatedAt:String? = null
    /**
     * Stays null, not empty, when the JSON has no messages key.
     */
    @SerializedName("messages")
    var messages:ArrayList<InternalMassageResponse>? = null
    @SerializedName("isNew")
    var isNew:Boolean = false
    @SerializedName("subject")
    var subject:String? = null
    @SerializedName("description")
    var description:String? = null
    /**
     * If the JSON lacks fromUserInfo or toUserInfo, reading the matching lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("fromUserInfo")
    lateinit var fromUserInfoResponse: UserInfoResponse
    @SerializedName("toUserInfo")
    lateinit var toUserInfoResponse: UserInfoResponse
    @SerializedName("id")
    var id = ""
    @SerializedName("fromUserID")
    var fromUserID= ""
}
