/*
 * The stand-in's socket.io server (netty-socketio) for the app's SocketMessageRepository: the token is checked
 * on connect, `joinConversation` joins the user to the conversation with a peer, `sendMessage` stores the message
 * through BackendStandIn.sendMessage, and each stored message (also those sent over REST) reaches the receiver's
 * joined connections as `receiveMessage`.
 */
package obrilor.standin

import com.corundumstudio.socketio.AuthorizationResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

class ChatSocket(private val standIn: BackendStandIn) {
    val port: Int = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
    val url: String get() = "http://127.0.0.1:$port"

    private val server = SocketIOServer(Configuration().apply {
        hostname = "127.0.0.1"
        port = this@ChatSocket.port
        setAuthorizationListener { handshake ->
            val token = handshake.httpHeaders.get("Authorization")?.removePrefix("Bearer ")?.trim()
            standIn.userOfToken(token)?.let { AuthorizationResult(true, mapOf("userID" to it["id"])) }
                ?: AuthorizationResult.FAILED_AUTHORIZATION
        }
    })

    private fun room(a: Any?, b: Any?) = "conversation:" + listOf(a.toString(), b.toString()).sorted().joinToString(":")

    /** The user of the payload's token if it carries one, else the one the connection was authorized for. */
    private fun userId(client: SocketIOClient, data: Map<*, *>): String? =
        (data["token"]?.let { standIn.userOfToken(it.toString()) ?: return null }?.get("id") as String?) ?: client.get("userID")

    init {
        server.addEventListener("joinConversation", Map::class.java) { client, data, _ ->
            val me = userId(client, data) ?: return@addEventListener
            client.joinRoom(room(me, data["receiverID"]))
        }
        server.addEventListener("sendMessage", Map::class.java) { client, data, _ ->
            val me = userId(client, data) ?: return@addEventListener
            val fields = listOf("message", "videoID", "messageType", "extraData").associateWith { data[it]?.toString() }
            try {
                synchronized(standIn) { standIn.sendMessage(me, data["receiverID"]?.toString(), fields) }
            } catch (e: HttpError) {
                println("[stand-in] socket message refused: ${e.message}")
            }
        }
        standIn.messageListeners += { m ->
            val payload = mapOf("messageRo" to standIn.messageJson(m).filterValues { it != null })
            server.getRoomOperations(room(m["senderID"], m["receiverID"])).clients
                .filter { it.get<String>("userID") == m["receiverID"] }
                .forEach { it.sendEvent("receiveMessage", payload) }
        }
    }

    fun start() = server.start()
    /** Netty's graceful shutdown takes seconds: it runs aside so that a test's teardown doesn't wait for it. */
    fun stop() { thread(isDaemon = true) { server.stop() } }
}
