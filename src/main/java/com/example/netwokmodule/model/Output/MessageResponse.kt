/*
 * Holds one chat message as Gson maps it from JSON, with sender, receiver, conversation, type and
 * linked video, gift or free-process IDs, and extends ErrorResponse. Its extraData string is
 * decoded separately by parseExtraData into waveform and durationMs, or cover.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.MessageType
import com.google.gson.annotations.SerializedName

/**
 * refID, extraData and the timestamps default to empty strings, not null, and messageType defaults
 * to TEXT, so an untyped message only gets cover from parseExtraData.
 */
data class MessageResponse(
    @SerializedName("message") var message: String? = null,
    @SerializedName("receiverID") var receiverID: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("refID") var refID: String = "",
    @SerializedName("senderID") var senderID: String? = null,
    @SerializedName("videoID") var videoID: String? = null,
    @SerializedName("giftID") var giftID: String? = null,
    @SerializedName("freeProcessID") var freeProcessID: String? = null,
    @SerializedName("messageType") var messageType: MessageType = MessageType.TEXT,
    @SerializedName("extraData") var extraData: String = "",
    @SerializedName("conversationID") var conversationID: String? = null,
    @SerializedName("updatedAt") var updatedAt: String = "",
    @SerializedName("createdAt") var createdAt: String = "",
    @SerializedName("isOpen") var isOpen: Boolean = false,

    var waveform: List<Int> = emptyList(),
    var durationMs: Long = 0L,

    var cover: String? = null,


    //flags
    var success: Boolean = false, var msg: String = "",  var isGeneratedNow: Boolean = false
) : ErrorResponse()
