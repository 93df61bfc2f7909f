/*
 * Plain class holding senderID and receiverID, both non-null and starting as empty strings.
 */
package com.example.netwokmodule.model.input

class CreateConversationBody {
    var senderID:String=""
    var receiverID:String=""
}
