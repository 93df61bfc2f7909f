/*
 * Socket event callbacks for connection state, conversation joins and messages; every method has
 * an empty default body, so implementers override only the events they handle.
 */
package com.example.netwokmodule.Interface

import com.example.netwokmodule.model.Output.MessageResponse

interface InterfaceSocket {

    fun joinConversation(flag: Boolean, conversationID: String){}
    fun receiveMessage(message: MessageResponse){}
    fun connected() {}
    fun failure() {}
    fun newMessage(message: MessageResponse){}
    fun disconnected(){}
    fun resultMessage(hasError: Boolean, messageError: String){}

}
