/*
 * Holds a flag paired with a conversation ID, and both start empty.
 */
package com.example.netwokmodule.model.Output

class StatusConnectionConversation {
    var flag: Boolean = false
    var conversationID : String = ""
}
