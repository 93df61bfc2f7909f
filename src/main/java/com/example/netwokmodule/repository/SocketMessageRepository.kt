/*
 * Keeps one Socket.IO connection to the chat backend and turns its events into Kotlin flows:
 * connect and disconnect events drive connectionState, and each "receiveMessage" payload is parsed
 * into a MessageResponse and pushed to incomingMessages. connectToServer must run first, because
 * sendMessage and joinConversation check for a live connection and do nothing when it is down. The
 * token from TokenManager goes in the Authorization header and inside each outgoing JSON body.
 * disconnect removes all listeners and drops the socket, so the next connectToServer builds a new
 * one.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.util.Log
import com.example.netwokmodule.model.MessageType
import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.Output.parseExtraData
import com.example.utilsmodule.TokenManager
import dagger.hilt.android.qualifiers.ApplicationContext
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

@Singleton
class SocketMessageRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Null until connectToServer runs and again after disconnect; every method reaches it through
     * safe calls.
     */
    private var socket: Socket? = null
    private val tokenManager = TokenManager
    private val _connectionState = MutableStateFlow(false)
    val connectionState = _connectionState
    /**
     * Has no replay, so collectors see only messages that arrive after they subscribe; the 10
     * extra slots let tryEmit succeed on the socket thread while slow collectors catch up.
     */
    private val _incomingMessages = MutableSharedFlow<MessageResponse>(extraBufferCapacity = 10)
    val incomingMessages = _incomingMessages
    companion object {
        private const val TAG = "SocketRepository"
        /**
         * This is a getter, so the system property is read again on every connect; the default
         * applies when the property is unset.
         */
        private val BASE_URL: String get() = System.getProperty("obrilor.socket.url", "https://api.sample-backend.example")
    }

    private val onConnect = Emitter.Listener {
        Log.d(TAG, "Connected")
        _connectionState.value = true
    }

    private val onDisconnect = Emitter.Listener {
        Log.d(TAG, "Disconnected")
        _connectionState.value = false
    }

    private val onReceiveMessage = Emitter.Listener { args ->
        if (args.isNotEmpty()) {
            try {
                val data = args[0] as? JSONObject
                if (data != null) {
                    // Payloads without a "messageRo" object are ignored without any log.
                    val messageRo = data.optJSONObject("messageRo")
                    if (messageRo != null) {
                        val response = MessageResponse().apply {
                            success = true
                            // Unknown message types fall back to TEXT
                            messageType = MessageType.entries.firstOrNull {
                                it.name.equals(messageRo.optString("messageType"), ignoreCase = true)
                            } ?: MessageType.TEXT
                            extraData = messageRo.optString("extraData", "")
                            message = messageRo.optString("message", "")
                            senderID = messageRo.optString("senderID", "")
                            id = messageRo.optString("id", "")
                            createdAt = messageRo.optString("createdAt", "")
                            updatedAt = messageRo.optString("updatedAt", "")
                            refID = messageRo.optString("refID", "")
                            giftID = messageRo.optString("giftID", "")
                            videoID = messageRo.optString("videoID", "")
                            isOpen = messageRo.optBoolean("isOpen", false)
                        }
                        response.parseExtraData()
                        // tryEmit is used because the listener is not a coroutine and cannot
                        // suspend.
                        _incomingMessages.tryEmit(response)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Parse error", e)
            }
        }
    }

    fun connectToServer() {
        // An already connected socket is reused, so repeated calls do not open extra connections.
        if (socket?.connected() == true) return

        try {
            val options = IO.Options().apply {
                // Uses only websocket, with no polling fallback.
                transports = arrayOf("websocket")
                extraHeaders = mapOf(
                    "Authorization" to listOf(tokenManager.getToken(context))
                )
            }

            socket = IO.socket(BASE_URL, options).apply {
                on(Socket.EVENT_CONNECT, onConnect)
                on(Socket.EVENT_DISCONNECT, onDisconnect)
                on("receiveMessage", onReceiveMessage)
                connect()
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error connecting: ${e.message}")
        }
    }

    fun sendMessage(
        message: String,
        receiverID: String,
        videoID: String?,
        messageType: MessageType,
        extraData: String = ""
    ): Boolean {
        // Messages are not queued while offline; the caller gets false and must resend.
        if (socket?.connected() != true) {
            Log.e(TAG, "Socket not connected")
            return false
        }

        return try {
            val messageData =  JSONObject().apply {
                put("message",message)
                put("receiverID",receiverID)
                put("messageType",messageType)
                put("extraData",extraData)
                put("token",tokenManager.getToken(context))
                // The videoID key is left out of the payload when it is null.
                videoID?.let {
                    put("videoID",videoID)
                }
            }
            socket?.emit("sendMessage",messageData)
            Log.e(TAG, "Sended" )

            true
        } catch (e: Exception) {
            Log.e(TAG, "Send message error: ${e.message}")
            false
        }
    }

    fun joinConversation(receiverID: String) {
        if (socket?.connected() != true) {
            Log.e(TAG, "Socket not connected")
            return
        }

        val joinData = JSONObject().apply {
            put("receiverID", receiverID)
            put("token", tokenManager.getToken(context))
        }
        socket?.emit("joinConversation", joinData)
    }

    fun disconnect() {
        socket?.apply {
            // Listeners are removed first, so onDisconnect does not run for this shutdown; for
            // that reason the state is set to false by hand below.
            off()
            disconnect()
        }
        socket = null
        _connectionState.value = false
    }
}
