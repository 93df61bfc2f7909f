/*
 * Carries an outgoing message, its receiver and optional linked IDs, which are nullable and
 * default to null.
 */
package com.example.netwokmodule.model.input

import com.example.netwokmodule.model.MessageType

data class SendMessageBody(
    var message: String?=null,
    var receiverID:String?=null,
    var giftID:String?=null,
    var freeProcessID:String?=null,
    var token:String?=null,
    var videoID:String?=null,
    var refID:String?=null,
    var messageType:MessageType=MessageType.TEXT,
    var extraData:String=""
)
