/*
 * Stand-in routes for videos (per owner), video likes, comments with replies, and comment likes.
 */
package obrilor.standin

/** VideoItemResponse. */
fun BackendStandIn.videoJson(v: Row, viewer: String?): Row = linkedMapOf(
    "id" to v["id"], "VTI" to v["VTI"], "userID" to v["userID"], "userInfo" to users[v["userID"]]?.let { userInfo(it, viewer) },
    "shopProductID" to v["shopProductID"],
    "shopProductInfo" to products.firstOrNull { it["id"] == v["shopProductID"] }?.let { productInfo(it, viewer) },
    "commentsCount" to comments.count { it["objectID"] == v["id"] }, "likeCount" to likes.count { it.startsWith("video:${v["id"]}:") },
    "seen" to v["seen"], "url" to v["url"], "caption" to v["caption"], "reposterID" to "",
    "isLike" to ("video:${v["id"]}:$viewer" in likes), "isMissionStarted" to false,
    "isFollow" to follows.any { it["followerID"] == viewer && it["followingID"] == v["userID"] },
    "type" to v["type"], "cover" to v["cover"], "tags" to v["tags"],
)

fun BackendStandIn.addComment(req: Request, objectId: String, text: String, parent: String): Row =
    mutableMapOf<String, Any?>("id" to newId(), "objectID" to objectId, "userID" to req.userId, "comment" to text,
        "parent" to parent, "createdAt" to now()).also { comments += it }

/** CommentItemResponse; with its replies (and theirs) when [withReplies]. */
fun BackendStandIn.commentJson(c: Row, viewer: String?, withReplies: Boolean = false): Row {
    val replies = comments.filter { it["parent"] == c["id"] }
    return linkedMapOf(
        "id" to c["id"], "children" to (if (withReplies) replies.map { commentJson(it, viewer, true) } else emptyList()),
        "objectID" to c["objectID"], "userID" to c["userID"], "comment" to c["comment"], "parent" to c["parent"],
        "replyCount" to replies.size, "isVerified" to false, "isLike" to ("comment:${c["id"]}:$viewer" in likes),
        "isBuyer" to orders.any { o -> o["buyerID"] == c["userID"] && o.list("items").any { it["shopProductID"] == c["objectID"] } },
        "createdAt" to c["createdAt"], "updatedAt" to c["createdAt"],
        "commentLikeCount" to likes.count { it.startsWith("comment:${c["id"]}:") },
        "userInfo" to users[c["userID"]]?.let { userInfo(it, viewer) },
    )
}

fun BackendStandIn.videoRoutes() {
    fun page(req: Request, found: List<Row>, newestFirst: Boolean = true) =
        paged((if (newestFirst) found.reversed() else found).map { videoJson(it, req.viewer) }, req, "videosRo").apply {
            put("totalPage", (found.size + req.size() - 1) / req.size().coerceAtLeast(1))
        }
    fun owned(req: Request): Row = videos.byId(req.params["id"], "Video").also {
        if (it["userID"] != req.userId) throw HttpError(403, "Only the video's owner can change it.")
    }

    route("POST", "videos") { req ->
        val productId = req.str("shopProductID")?.takeIf { it.isNotBlank() }
        productId?.let { products.byId(it, "Product") }
        val video: Row = mutableMapOf("id" to newId(), "VTI" to "VTI-${videos.size + 1}", "userID" to req.userId,
            "shopProductID" to (productId ?: ""), "url" to req.need("url"), "cover" to (req.str("cover") ?: ""),
            "caption" to (req.str("caption") ?: ""), "type" to (req.str("type") ?: ""),
            "tags" to (req.json.getAsJsonArray("tags")?.map { it.asString } ?: emptyList()), "seen" to 0, "createdAt" to now())
        videos += video
        if (productId != null) missionDone(req.userId, "CREATE_VIDEO", "REPOST_VIDEO", video["id"] as String, "VIDEO")
        videoJson(video, req.userId)
    }
    route("PATCH", "videos/{id}") { req ->
        val video = owned(req)
        video["caption"] = req.str("caption") ?: ""
        req.json.getAsJsonArray("tags")?.let { tags -> video["tags"] = tags.map { it.asString } }
        videoJson(video, req.userId)
    }
    route("DELETE", "videos/{id}") { req ->
        val video = owned(req)
        videos.remove(video)
        comments.removeIf { it["objectID"] == video["id"] }
        likes.removeIf { it.startsWith("video:${video["id"]}:") }
        emptyMap<String, Any>()
    }
    route("GET", "videos/find", auth = false) { req ->
        val username = req.q("username")
        val found = videos.filter { v ->
            (req.q("userID") == null || v["userID"] == req.q("userID")) &&
                (username == null || users[v["userID"]]?.get("username") == username) &&
                (req.q("shopProductID") == null || v["shopProductID"] == req.q("shopProductID")) &&
                (req.q("hasShopProduct") != "true" || v["shopProductID"] != "")
        }
        page(req, found, (req.q("order") ?: "DESC_CREATED").startsWith("DESC"))
    }
    route("GET", "videos/by-following") { req ->
        page(req, videos.filter { v -> follows.any { it["followerID"] == req.userId && it["followingID"] == v["userID"] } })
    }
    route("GET", "videos/by-user", auth = false) { req ->
        page(req, videos.filter { it["userID"] == req.q("id") }, (req.q("order") ?: "DESC_CREATED").startsWith("DESC"))
    }
    route("GET", "videos/by-id/{id}", auth = false) { req ->
        val video = videos.byId(req.params["id"], "Video")
        video["seen"] = (video["seen"] as Int) + 1
        val viewer = req.viewer
        val process = freeProcesses.firstOrNull { it["id"] == req.q("freeProcessID") }
        if (viewer != null && process != null && process["userID"] != viewer && process.list("helps").none { it["userID"] == viewer }) {
            process.list("helps") += mutableMapOf("id" to newId(), "userID" to viewer, "price" to "0", "createdAt" to now())
        }
        videoJson(video, viewer)
    }

    route("POST", "video/like") { req ->
        val video = videos.byId(req.need("videoID"), "Video")
        if (likes.add("video:${video["id"]}:${req.userId}") && video["userID"] != req.userId) {
            missionDone(video["userID"] as String, "INTERACTION_VIDEO", "VIDEO_LIKED_BY_FRIEND", video["id"] as String, "VIDEO")
        }
        emptyMap<String, Any>()
    }
    route("DELETE", "video/unlike") { req ->
        likes -= "video:${req.q("id")}:${req.userId}"
        emptyMap<String, Any>()
    }

    route("GET", "video/comment/by-video/{id}", auth = false) { req ->
        val found = comments.filter { it["objectID"] == req.params["id"] && it["parent"] == "" }.reversed()
        paged(found.map { commentJson(it, req.viewer) }, req, "commentsRo")
    }
    route("GET", "video/comment/by-id/{id}", auth = false) { req -> commentJson(comments.byId(req.params["id"], "Comment"), req.viewer, true) }
    route("POST", "video/comment/create") { req ->
        val video = videos.byId(req.need("objectID"), "Video")
        commentJson(addComment(req, video["id"] as String, req.need("comment"), ""), req.userId)
    }
    route("POST", "video/comment/reply") { req ->
        val parent = comments.byId(req.need("parent"), "Comment")
        commentJson(addComment(req, parent["objectID"] as String, req.need("comment"), parent["id"] as String), req.userId)
    }
    route("POST", "comment/like") { req ->
        val comment = comments.byId(req.need("commentID"), "Comment")
        if (likes.add("comment:${comment["id"]}:${req.userId}") && comment["userID"] != req.userId) {
            missionDone(comment["userID"] as String, "INTERACTION_VIDEO", "COMMENT_LIKED_BY_FRIEND", comment["id"] as String, "COMMENT", comment["objectID"] as String)
        }
        emptyMap<String, Any>()
    }
    route("DELETE", "comment/unlike") { req ->
        likes -= "comment:${req.q("commentID")}:${req.userId}"
        emptyMap<String, Any>()
    }
}
