/*
 * Stand-in routes for user follows, blocks, reports, conversations with their messages (REST part; the
 * socket.io server of the chat job registers in BackendStandIn.messageListeners and calls sendMessage),
 * and notifications.
 */
package obrilor.standin

fun BackendStandIn.blocked(by: String?, user: String?) = blocks.any { it["userID"] == by && it["blocking"] == user }

/** A time as the chat and notification lists get it (JavaScript's Date.toString, which those screens parse). */
fun jsDate(iso: Any?): String = java.time.format.DateTimeFormatter.ofPattern("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", java.util.Locale.US)
    .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.parse(iso as String)) + " (Coordinated Universal Time)"

fun BackendStandIn.messageJson(m: Row): Row = linkedMapOf(
    "message" to m["message"], "receiverID" to m["receiverID"], "id" to m["id"], "refID" to m["refID"],
    "senderID" to m["senderID"], "videoID" to m["videoID"], "giftID" to m["giftID"], "freeProcessID" to m["freeProcessID"],
    "messageType" to m["messageType"], "extraData" to m["extraData"], "conversationID" to m["conversationID"],
    "updatedAt" to m["createdAt"], "createdAt" to m["createdAt"], "isOpen" to m["isOpen"],
)

/**
 * Stores a message from one user to another in their conversation (made on the first message) and tells the
 * receiver: REST `conversation/message` calls it, and so will the socket.io `sendMessage`.
 */
fun BackendStandIn.sendMessage(senderId: String, receiverId: String?, fields: Map<String, String?>): Row {
    val receiver = user(receiverId)
    if (receiver["id"] == senderId) throw HttpError(400, "You can't message yourself.")
    if (blocked(receiverId, senderId) || blocked(senderId, receiverId)) throw HttpError(403, "You can't message this user.")
    val type = fields["messageType"] ?: "TEXT"
    if (type !in listOf("TEXT", "VIDEO", "IMAGE", "VOICE", "LINK")) throw HttpError(400, "Unknown messageType")
    if (fields["message"].isNullOrBlank() && fields["videoID"].isNullOrBlank()) throw HttpError(400, "message is required")
    val conversation = conversations.firstOrNull {
        setOf(it["senderID"], it["receiverID"]) == setOf(senderId, receiverId)
    } ?: mutableMapOf<String, Any?>("id" to newId(), "senderID" to senderId, "receiverID" to receiverId).also { conversations += it }
    val message: Row = mutableMapOf("id" to newId(), "conversationID" to conversation["id"], "senderID" to senderId,
        "receiverID" to receiverId, "message" to fields["message"], "refID" to (fields["refID"] ?: ""),
        "videoID" to fields["videoID"], "giftID" to fields["giftID"], "freeProcessID" to fields["freeProcessID"],
        "messageType" to type, "extraData" to (fields["extraData"] ?: ""), "isOpen" to false, "createdAt" to now())
    messages += message
    conversation["lastUpdated"] = message["createdAt"]
    notify(receiverId!!, "New message", "${user(senderId)["username"]}: ${fields["message"].takeUnless { it.isNullOrBlank() } ?: type.lowercase()}")
    fields["videoID"]?.takeIf { it.isNotBlank() && videos.any { v -> v["id"] == it } }?.let {
        missionDone(senderId, "SHARE_VIDEO", "VideoShare", it, "VIDEO")
    }
    messageListeners.forEach { it(message) }
    return message
}

fun BackendStandIn.socialRoutes() {
    fun followJson(f: Row, listed: String, viewer: String): Row = linkedMapOf(
        "id" to f["id"], "followingID" to f["followingID"], "followerID" to f["followerID"],
        "shopInfo" to shops.firstOrNull { it["ownerID"] == listed }?.let { shopInfo(it, viewer) }, "factoryInfo" to null,
        "userInfo" to userInfo(user(listed), viewer),
        "isFollow" to follows.any { it["followerID"] == viewer && it["followingID"] == listed },
    )

    route("POST", "follow-user") { req ->
        val other = user(req.need("followingID"))["id"] as String
        if (other == req.userId) throw HttpError(400, "You can't follow yourself.")
        if (blocked(other, req.userId)) throw HttpError(403, "You can't follow this user.")
        if (follows.none { it["followerID"] == req.userId && it["followingID"] == other }) {
            follows += mutableMapOf("id" to newId(), "followerID" to req.userId, "followingID" to other, "createdAt" to now())
            notify(other, "New follower", "${req.user["username"]} started following you")
        }
        emptyMap<String, Any>()
    }
    route("DELETE", "follow-user/unfollow") { req ->
        follows.removeIf { it["followerID"] == req.userId && it["followingID"] == req.q("id") }
        emptyMap<String, Any>()
    }
    route("GET", "follow-user/followers") { req ->
        val id = user(req.q("id"))["id"]
        paged(follows.filter { it["followingID"] == id }.reversed().map { followJson(it, it["followerID"] as String, req.userId) }, req, "followsRo")
    }
    route("GET", "follow-user/following") { req ->
        val id = user(req.q("id"))["id"]
        paged(follows.filter { it["followerID"] == id }.reversed().map { followJson(it, it["followingID"] as String, req.userId) }, req, "followsRo")
    }

    route("POST", "block-list") { req ->
        val other = user(req.need("blocking"))["id"] as String
        if (other == req.userId) throw HttpError(400, "You can't block yourself.")
        if (!blocked(req.userId, other)) blocks += mutableMapOf("id" to newId(), "userID" to req.userId, "blocking" to other, "createdAt" to now())
        emptyMap<String, Any>()
    }
    route("DELETE", "block-list/unblock") { req ->
        blocks.removeIf { it["userID"] == req.userId && it["blocking"] == req.q("blocking") }
        emptyMap<String, Any>()
    }
    route("GET", "block-list/my") { req ->
        paged(blocks.filter { it["userID"] == req.userId }.reversed().map {
            linkedMapOf("blocking" to it["blocking"], "userInfo" to userInfo(user(it["blocking"] as String), req.userId))
        }, req, "blocksRo")
    }
    route("POST", "Report/create") { req ->
        val report: Row = mutableMapOf("id" to newId(), "reporterID" to req.userId, "createdAt" to now())
        for (key in listOf("videoID", "userID", "text", "commentID", "shopID")) report[key] = req.str(key) ?: ""
        if (listOf("videoID", "userID", "text", "commentID", "shopID").all { (report[it] as String).isBlank() }) {
            throw HttpError(400, "Say what you report.")
        }
        reports += report
        emptyMap<String, Any>()
    }

    route("GET", "conversation/my") { req ->
        val mine = conversations.filter { req.userId == it["senderID"] || req.userId == it["receiverID"] }
            .sortedByDescending { it["lastUpdated"] as String }
        paged(mine.map { c ->
            val other = user((if (c["senderID"] == req.userId) c["receiverID"] else c["senderID"]) as String)
            linkedMapOf("id" to c["id"], "senderID" to c["senderID"], "receiverID" to c["receiverID"],
                "lastUpdated" to jsDate(c["lastUpdated"]),
                "isRead" to messages.none { it["conversationID"] == c["id"] && it["receiverID"] == req.userId && it["isOpen"] == false },
                "receiverName" to (userInfo(other)["fullName"] as String).ifBlank { other["username"] },
                "receiverProfilePic" to other["profile"])
        }, req, "conversationsRo")
    }
    route("GET", "conversation/message") { req ->
        val id = req.q("conversationID") ?: return@route mapOf("messagesRo" to emptyList<Any>(), "count" to 0)
        val c = conversations.byId(id, "Conversation")
        if (req.userId != c["senderID"] && req.userId != c["receiverID"]) throw HttpError(403, "This is not your conversation.")
        val found = messages.filter { it["conversationID"] == id }.reversed()
        val page = paged(found, req, "messagesRo")
        @Suppress("UNCHECKED_CAST")
        page["messagesRo"] = (page["messagesRo"] as List<Row>).map { m ->
            if (m["receiverID"] == req.userId) m["isOpen"] = true
            messageJson(m)
        }
        page
    }
    route("POST", "conversation/message") { req ->
        val fields = listOf("message", "giftID", "freeProcessID", "videoID", "refID", "messageType", "extraData")
            .associateWith { req.str(it) }
        messageJson(sendMessage(req.userId, req.need("receiverID"), fields))
    }

    // jsDate always formats in UTC and always ends with "(Coordinated Universal Time)".
    // JavaScript's Date.toString uses the runtime's local time zone and names that zone, so these
    // strings match the real ones only when that zone is UTC.
    fun notificationJson(n: Row) = linkedMapOf("id" to n["id"], "title" to n["title"], "text" to n["text"], "createdAt" to jsDate(n["createdAt"]))
    route("GET", "notification/my") { req ->
        val page = paged(notifications.filter { it["userID"] == req.userId }.reversed(), req, "notificationsRo")
        @Suppress("UNCHECKED_CAST")
        page["notificationsRo"] = (page["notificationsRo"] as List<Row>).map { it["seen"] = true; notificationJson(it) }
        page
    }
    route("GET", "notification/notifications/unseen") { req ->
        val unseen = notifications.filter { it["userID"] == req.userId && it["seen"] == false }.reversed()
        mapOf("notificationsRo" to unseen.map { notificationJson(it) }, "count" to unseen.size)
    }
}
