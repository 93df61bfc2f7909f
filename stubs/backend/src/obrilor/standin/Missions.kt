/*
 * Stand-in routes for missions (seeded) with their logs, points, the watch circle and free-process items.
 */
package obrilor.standin

import java.time.Duration
import java.time.Instant

/** Adds (or with a negative value, spends) points of a user and logs it. */
fun BackendStandIn.addPoints(userId: String, value: Int, type: String, description: String, objectId: String): Unit = synchronized(this) {
    val user = user(userId)
    user["point"] = (user["point"] as Int) + value
    pointLogs += mutableMapOf("id" to newId(), "userID" to userId, "value" to value, "pointType" to type,
        "description" to description, "objectID" to objectId, "createdAt" to now())
}

/** Logs a step of the user's mission of this category (if one is seeded) and earns its points; subType is SubMissionType's JSON name. */
fun BackendStandIn.missionDone(userId: String, category: String, subType: String, objectId: String, objectType: String, videoId: String = objectId) {
    val mission = missions.firstOrNull { it["category"] == category } ?: return
    missionLogs += mutableMapOf("id" to newId(), "missionID" to mission["id"], "userID" to userId, "subMissionType" to subType,
        "objectID" to objectId, "objectType" to objectType, "videoID" to videoId, "createdAt" to now())
    addPoints(userId, mission["value"] as Int, "MISSION", mission["title"] as String, objectId)
}

private val noVideo: Row = mutableMapOf("id" to "", "VTI" to "", "userID" to "", "shopProductID" to "", "url" to "",
    "cover" to "", "caption" to "", "type" to "", "tags" to emptyList<String>(), "seen" to 0)

/** FreeProcessItemResponse. */
fun BackendStandIn.freeProcessJson(f: Row, viewer: String?): Row {
    val (product, sku) = skuOf(f["SKUID"] as String)
    return linkedMapOf(
        "id" to f["id"], "userID" to f["userID"], "SKUID" to f["SKUID"], "shopID" to f["shopID"], "price" to f["price"],
        "videoID" to f["videoID"], "winnerDescription" to "", "createdAt" to f["createdAt"], "expiredAt" to f["expiredAt"],
        "referral" to f["referral"],
        "helps" to f.list("helps").map { h ->
            linkedMapOf("userInfo" to users[h["userID"]]?.let { userInfo(it, viewer) }, "id" to h["id"],
                "userID" to h["userID"], "price" to h["price"], "createdAt" to h["createdAt"])
        },
        "shopInfo" to shopInfo(shops.byId(f["shopID"] as String), viewer), "skuInfo" to skuJson(product, sku),
        "userInfo" to userInfo(user(f["userID"] as String), viewer), "shopProduct" to productsJson(product, viewer),
    )
}

/** Takes a free product for the user: its coin price is spent from the user's points. */
fun BackendStandIn.startFreeProcess(userId: String, product: Row, sku: Row, videoId: String): Row {
    if (product["isFree"] != true) throw HttpError(400, "This product is not free.")
    if (freeProcesses.any { it["userID"] == userId && it["productID"] == product["id"] }) {
        throw HttpError(409, "You already have this free product.")
    }
    if ((sku["stock"] as String).toInt() < 1) throw HttpError(400, "This product is out of stock.")
    val cost = product["coin"] as Int
    if ((user(userId)["point"] as Int) < cost) throw HttpError(400, "You don't have enough points.")
    val process: Row = mutableMapOf("id" to newId(), "userID" to userId, "productID" to product["id"], "SKUID" to sku["id"],
        "shopID" to product["shopID"], "price" to sku["price"], "videoID" to videoId, "referral" to user(userId)["referral"],
        "helps" to mutableListOf<Row>(), "createdAt" to now(), "expiredAt" to Instant.now().plus(Duration.ofDays(7)).toString())
    freeProcesses += process
    addPoints(userId, -cost, "FREE_PRODUCT", product["name"] as String, process["id"] as String)
    return process
}

fun BackendStandIn.missionRoutes() {
    route("GET", "missions/my") { _ ->
        mapOf("missionsRo" to missions.map {
            linkedMapOf("id" to it["id"], "title" to it["title"], "description" to it["description"],
                "category" to it["category"], "value" to it["value"])
        })
    }
    route("GET", "missions/log/by-mission") { req ->
        val mission = missions.byId(req.q("missionID"), "Mission")
        val logs = missionLogs.filter { it["userID"] == (req.q("userID") ?: req.userId) && it["missionID"] == mission["id"] }
        mapOf("missionLogs" to logs.reversed().map { l ->
            linkedMapOf("id" to l["id"], "subMissionType" to l["subMissionType"], "title" to mission["title"],
                "description" to mission["description"], "objectID" to l["objectID"], "value" to mission["value"],
                "userInfo" to userInfo(user(l["userID"] as String), req.userId),
                "videoInfo" to videoJson(videos.firstOrNull { it["id"] == l["videoID"] } ?: noVideo, req.userId),
                "objectType" to l["objectType"], "createdAt" to l["createdAt"], "updatedAt" to l["createdAt"])
        })
    }
    route("GET", "point/my") { req ->
        val user = req.user
        mapOf("balance" to user["point"].toString(), "coin" to user["coin"].toString(),
            "pointLogs" to pointLogs.filter { it["userID"] == req.userId }.reversed().map { l ->
                linkedMapOf("id" to l["id"], "value" to kotlin.math.abs(l["value"] as Int).toString(),
                    "isIncreased" to ((l["value"] as Int) >= 0), "createdAt" to l["createdAt"], "updatedAt" to l["createdAt"],
                    "powerType" to "", "pointType" to l["pointType"], "description" to l["description"], "objectID" to l["objectID"])
            })
    }
    route("POST", "free-processes/circle") { req ->
        val seconds = try {
            Duration.between(Instant.parse(req.need("startAt")), Instant.parse(req.need("endAt"))).seconds.toInt()
        } catch (e: java.time.format.DateTimeParseException) {
            throw HttpError(400, "startAt and endAt must be times")
        }
        if (seconds <= 0) throw HttpError(400, "endAt must be after startAt")
        addPoints(req.userId, seconds, "CIRCLE", "Watching videos", "")
        mapOf("point" to seconds.toString(), "total" to req.user["point"].toString())
    }
    route("GET", "free-processes/my") { req ->
        val mine = freeProcesses.filter { it["userID"] == req.userId }.reversed().map { freeProcessJson(it, req.userId) }
        mapOf("freeProcessesRo" to paged(mine, req, "items")["items"])
    }
    route("GET", "free-processes/active-by-user") { req ->
        val active = freeProcesses.lastOrNull { it["userID"] == req.userId && Instant.parse(it["expiredAt"] as String) > Instant.now() }
            ?: throw HttpError(404, "You have no active free product.")
        freeProcessJson(active, req.userId)
    }
}
