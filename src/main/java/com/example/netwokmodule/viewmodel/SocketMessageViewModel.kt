/*
 * Connects a socket-backed repository to the UI. Connect, join and disconnect commands go to a
 * SocketMessageRepository built from the given Context. The InterfaceSocket callbacks this class
 * implements turn each socket event into a value posted to a private MutableLiveData, which
 * observers read through its read-only LiveData getter. Because the constructor takes a Context,
 * the default ViewModel factory cannot create this class and a custom factory is needed.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.Interface.InterfaceSocket
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.Output.StatusConnectionConversation
import com.example.netwokmodule.repository.SocketMessageRepository

class SocketMessageViewModel(context: Context) : ViewModel(), InterfaceSocket {

    /**
     * The repository is built here rather than injected, so each instance of this view model owns
     * its own repository, which onCleared later disconnects.
     */
    private val repository = SocketMessageRepository(context)

    private val _connectionStatus = MutableLiveData<ConnectionStatus>()
    private val _isConnected = MutableLiveData<Boolean>()
    private val _newMessage = MutableLiveData<MessageResponse>()
    private val _receiveMessage = MutableLiveData<MessageResponse>()
    private val _resultMessage = MutableLiveData<ErrorResponse>()
    private val _joinConversation = MutableLiveData<StatusConnectionConversation>()
    private val _error = MutableLiveData<String>()

    enum class ConnectionStatus {
        CONNECTED, DISCONNECTED, FAILED
    }

    val isConnected: LiveData<Boolean>
        get() = _isConnected

    val newMessage: LiveData<MessageResponse>
        get() = _newMessage

    val receiveMessage: LiveData<MessageResponse>
        get() = _receiveMessage

    val resultMessage: LiveData<ErrorResponse>
        get() = _resultMessage

    val joinConversation: LiveData<StatusConnectionConversation>
        get() = _joinConversation

    val error: LiveData<String>
        get() = _error

    fun disconnectFromServer() {
        repository.disconnect()
    }

    fun sendMessage(message: String, receiverID: String, videoID: String?) {
    }

    fun connectToServer() {
        repository.connectToServer()
    }

    fun receiveMessage() {
    }

    fun joinConversation(receiverID: String) {

        repository.joinConversation(receiverID)
    }

    override fun connected() {
        // postValue hands the value over to the main thread, so these callbacks may be invoked
        // from a background thread. If several posts land before the main thread runs, observers
        // see only the last one.
        _isConnected.postValue(true)
    }

    override fun disconnected() {
        _isConnected.postValue(false)
    }

    override fun newMessage(message: MessageResponse) {
        _newMessage.postValue(message)
    }

    override fun resultMessage(hasError: Boolean, messageError: String) {
        // Each result gets a fresh ErrorResponse carrying the flag and the text, so observers
        // never share an instance that a later result mutates.
        _resultMessage.postValue(ErrorResponse().apply {
            this.hasError = hasError
            errorMassage = messageError
        })
    }

    override fun receiveMessage(message: MessageResponse) {
        _receiveMessage.postValue(message)
    }

    override fun joinConversation(
        flag: Boolean,
        conversationID: String
    ) {
        _joinConversation.postValue(StatusConnectionConversation().apply {
            this.conversationID = conversationID
            this.flag = flag
        })
    }

    override fun failure() {
        // The failure callback carries no detail, so every failure posts the same fixed text to
        // error.
        _error.postValue("Connection failed.")
    }

    override fun onCleared() {
        super.onCleared()
        // Disconnect socket when ViewModel is cleared
        repository.disconnect()
    }
}
