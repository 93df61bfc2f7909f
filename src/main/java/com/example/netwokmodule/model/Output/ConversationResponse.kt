/*
 * Describes one conversation entry read by Gson. Besides the ids and last-update time, it carries
 * the receiver's name and profile picture.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class ConversationResponse : ErrorResponse() {

    @SerializedName("id")
    val id = ""

    @SerializedName("senderID")
    var senderID = ""

    @SerializedName("receiverID")
    var receiverID = ""

    @SerializedName("lastUpdated")
    val lastUpdated = ""

    /**
     * Defaults to true, so an entry whose JSON omits isRead is treated as read.
     */
    @SerializedName("isRead")
    val isRead =true

    @SerializedName("receiverName")
    val receiverName = ""

    @SerializedName("receiverProfilePic")
    val receiverProfilePic = ""

}
