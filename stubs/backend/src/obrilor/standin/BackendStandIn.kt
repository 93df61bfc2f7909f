/*
 * Stand-in for Obrilor's backend: the REST API under /v1/ that the app's Retrofit services call
 * (and, with the chat job, its socket.io server). The real backend can't be had here. This is own
 * code written from the app's calls: accounts, one-time codes, bearer tokens and all data are kept
 * in memory, seeded from stubs/backend/seed.json (what no screen of the app creates).
 */
package obrilor.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class HttpError(val status: Int, message: String) : Exception(message)

typealias Row = MutableMap<String, Any?>

class Request(
    val method: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val bytes: ByteArray,
    val contentType: String,
    private val userRow: Row?,
) {
    val json: JsonObject by lazy {
        if (bytes.isEmpty()) JsonObject() else JsonParser.parseString(String(bytes)).asJsonObject
    }
    val user: Row get() = userRow ?: throw HttpError(401, "Your token is not valid.")
    val userId: String get() = user["id"] as String
    /** The signed-in user's id on routes that also serve signed-out viewers. */
    val viewer: String? get() = userRow?.get("id") as String?
    fun str(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "$name is required")
    fun q(name: String): String? = query[name]?.takeIf { it.isNotBlank() }
    fun page(): Int = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    fun size(): Int = query["size"]?.toIntOrNull() ?: 10
}

/** Bytes served as they are (uploaded media), with their content type. */
class Blob(val type: String, val bytes: ByteArray)

class BackendStandIn(port: Int = 0, seedFile: File = File("stubs/backend/seed.json")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject

    /** The version name the app must have at least; an older one gets the update dialog. */
    var currentAndroidVersion = System.getProperty("standin.androidVersion", "1.0")
    val users = LinkedHashMap<String, Row>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val otps = ConcurrentHashMap<String, String>()
    /** Each request served, as "METHOD route" (the route's pattern, e.g. "GET videos/by-id/{id}"). */
    val requests = java.util.concurrent.ConcurrentLinkedQueue<String>()

    // Data kept in memory; rows are plain maps, newest last.
    val provinces = rows("provinces")
    val shops = rows("shops")
    val categories = rows("categories")
    val products = rows("products")
    val missions = rows("missions")
    val videos = mutableListOf<Row>()
    val comments = mutableListOf<Row>()
    val likes = mutableSetOf<String>()          // "kind:objectID:userID"
    val follows = mutableListOf<Row>()          // users following users
    val shopFollows = mutableListOf<Row>()
    val blocks = mutableListOf<Row>()
    val reports = mutableListOf<Row>()
    val basket = mutableListOf<Row>()
    val orders = mutableListOf<Row>()
    val payments = mutableListOf<Row>()         // gateway payments: for an order or a wallet charge
    val transactions = mutableListOf<Row>()
    val addresses = mutableListOf<Row>()
    val pointLogs = mutableListOf<Row>()
    val missionLogs = mutableListOf<Row>()
    val freeProcesses = mutableListOf<Row>()
    val conversations = mutableListOf<Row>()
    val messages = mutableListOf<Row>()
    val notifications = mutableListOf<Row>()
    val media = ConcurrentHashMap<String, Blob>()
    /** While above 0, media/upload fails with 500 and counts down (a test's own call sets it). */
    var failUploads = 0

    /** Called with each stored message; the socket.io server (chat job) delivers it to the receiver as `receiveMessage`. */
    val messageListeners = mutableListOf<(Row) -> Unit>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/v1/"
    private val chatSocket = ChatSocket(this)
    /** The socket.io server's URL (for the system property obrilor.socket.url). */
    val socketUrl: String get() = chatSocket.url

    private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: (Request) -> Any?)

    fun route(method: String, path: String, auth: Boolean = true, handler: (Request) -> Any?) {
        routes += Route(method, path.split('/'), auth, handler)
    }

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        authRoutes()
        userRoutes()
        mediaRoutes()
        catalogRoutes()
        videoRoutes()
        commerceRoutes()
        socialRoutes()
        missionRoutes()
    }

    fun start(): BackendStandIn = apply { server.start(); chatSocket.start() }
    fun stop() { server.stop(0); chatSocket.stop() }

    /** The one-time code last sent to this phone number (a test reads it here, as a person reads the SMS). */
    fun lastOtp(phone: String): String? = otps[phone]

    /** The user a bearer token was given to (REST calls here; the socket.io server of the chat job checks its token too). */
    @Synchronized
    fun userOfToken(token: String?): Row? = token?.let { tokens[it] }?.let { users[it] }

    /** Ends a session on the server's side (as an expired token): its calls answer 401 from then on. */
    fun revokeToken(token: String) { tokens.remove(token) }

    /** The account signed in with this phone number, if any. */
    @Synchronized
    fun userByPhone(phone: String): Row? = users.values.firstOrNull { it["phoneNumber"] == phone }

    fun newId(): String = UUID.randomUUID().toString()
    fun now(): String = java.time.Instant.now().toString()

    fun paged(items: List<Any?>, request: Request, key: String): Row {
        val from = ((request.page() - 1) * request.size()).coerceAtMost(items.size)
        val to = (from + request.size()).coerceAtMost(items.size)
        return mutableMapOf(key to items.subList(from, to), "count" to items.size)
    }

    private fun rows(key: String): MutableList<Row> =
        seed.getAsJsonArray(key)?.map { plain(it) as Row }?.toMutableList() ?: mutableListOf()

    private fun plain(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> e.asJsonObject.entrySet().associateTo(LinkedHashMap<String, Any?>()) { it.key to plain(it.value) }
        e.isJsonArray -> e.asJsonArray.mapTo(mutableListOf()) { plain(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asDouble.let { if (it % 1.0 == 0.0) it.toInt() else it }
        else -> e.asString
    }

    fun List<Row>.byId(id: String?, what: String = "Item"): Row = firstOrNull { it["id"] == id } ?: throw HttpError(404, "$what not found")
    fun user(id: String?): Row = users[id] ?: throw HttpError(404, "User not found")

    /** UserInfo as the viewer sees it: counts and follow/block state computed from the relations. */
    fun userInfo(u: Row, viewer: String? = null): Row {
        val id = u["id"] as String
        val own = viewer == id
        return linkedMapOf(
            "phoneNumber" to (if (own) u["phoneNumber"] else ""), "username" to u["username"],
            "fullName" to listOf(u["firstName"], u["lastName"]).joinToString(" ").trim(),
            "firstName" to u["firstName"], "referral" to u["referral"],
            "followersCount" to follows.count { it["followingID"] == id },
            "followingsCount" to follows.count { it["followerID"] == id },
            "lastName" to u["lastName"], "gender" to u["gender"],
            "isFollow" to follows.any { it["followerID"] == viewer && it["followingID"] == id },
            "userType" to u["userType"], "isActive" to true, "profile" to u["profile"], "id" to id,
            "verificationType" to u["verificationType"], "bio" to u["bio"], "link" to u["link"],
            "instagramUsername" to u["instagramUsername"], "isAdmin" to false,
            "app3Token" to "", "app2Token" to "", "app1Token" to (if (own) u["app1Token"] else ""),
            "isBlocked" to blocks.any { it["userID"] == viewer && it["blocking"] == id },
        )
    }

    /** A notification for a user, made by what another user did (a message, a follow, an order). */
    fun notify(userId: String, title: String, text: String) {
        notifications += mutableMapOf("id" to newId(), "userID" to userId, "title" to title, "text" to text,
            "createdAt" to now(), "seen" to false)
    }

    private fun authRoutes() {
        route("POST", "auth/send_otp", auth = false) { req ->
            val phone = req.str("phoneNumber") ?: throw HttpError(400, "phoneNumber is required")
            val code = String.format("%05d", Random.nextInt(100000))
            otps[phone] = code
            println("[stand-in] one-time code for $phone: $code")
            // true: the number already has an account, so the app skips the new user's steps
            mapOf("boolean" to users.values.any { it["phoneNumber"] == phone })
        }
        route("POST", "auth/login", auth = false) { req ->
            val phone = req.str("phoneNumber") ?: throw HttpError(400, "phoneNumber is required")
            val code = req.json.entrySet().firstOrNull { it.key.equals("otpCode", ignoreCase = true) }?.value?.asString
            if (code == null || otps[phone] != code) throw HttpError(400, "The code is not valid.")
            otps.remove(phone)
            val user = users.values.firstOrNull { it["phoneNumber"] == phone } ?: newUser(phone)
            val token = newId()
            tokens[token] = user["id"] as String
            mapOf("token" to token, "user" to userInfo(user, user["id"] as String))
        }
        route("POST", "auth/android-version", auth = false) { req ->
            val info = req.str("body")?.let { JsonParser.parseString(it).asJsonObject }
            val version = info?.get("VersionApp")?.asString ?: "0"
            mapOf("new" to (compareVersions(version, currentAndroidVersion) >= 0), "type" to false,
                "url" to "${baseUrl}download/app.apk")
        }
    }

    private fun newUser(phone: String): Row {
        val id = newId()
        val user: Row = mutableMapOf(
            "id" to id, "phoneNumber" to phone, "username" to "user${id.take(8)}",
            "firstName" to "", "lastName" to "", "bio" to "", "link" to "", "profile" to "", "referral" to id.take(8),
            "instagramUsername" to "", "app1Token" to "", "balance" to 0, "point" to 0, "coin" to 0,
        )
        users[id] = user
        return user
    }

    private fun userRoutes() {
        route("GET", "user/profile") { req -> userInfo(req.user, req.userId) }
        route("PATCH", "user") { req ->
            val user = req.user
            for ((key, value) in req.json.entrySet()) {
                if (value.isJsonNull || key == "id" || key == "phoneNumber") continue
                if (key == "username" && users.values.any { it !== user && it["username"] == value.asString }) {
                    throw HttpError(409, "This username is taken.")
                }
                user[key] = value.asString
            }
            userInfo(user, req.userId)
        }
        route("GET", "user/search", auth = false) { req ->
            val text = req.q("text")?.lowercase().orEmpty()
            val found = users.values.filter { u ->
                listOf(u["username"], u["firstName"], u["lastName"]).any { (it as String).lowercase().contains(text) }
            }.map { userInfo(it, req.viewer) }
            paged(found, req, "usersRo")
        }
        route("GET", "user/by-id/{id}", auth = false) { req -> userInfo(user(req.params["id"]), req.viewer) }
        route("GET", "user/by-username/{username}", auth = false) { req ->
            userInfo(users.values.firstOrNull { it["username"] == req.params["username"] } ?: throw HttpError(404, "User not found"), req.viewer)
        }
    }

    private fun mediaRoutes() {
        route("POST", "media/upload") { req ->
            if (failUploads > 0) { failUploads--; throw HttpError(500, "Upload failed") }
            val boundary = req.contentType.substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) throw HttpError(400, "A multipart file is required")
            val parts = multipart(req.bytes, boundary)
            val (name, bytes) = parts.firstOrNull() ?: throw HttpError(400, "file is required")
            val file = newId() + name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
            media[file] = Blob(java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream", bytes)
            mapOf("message" to "${baseUrl}media/files/$file")
        }
        route("GET", "media/files/{name}", auth = false) { req -> media[req.params["name"]] ?: throw HttpError(404, "No such file") }
    }

    /** The file parts of a multipart body (those with a file name, or named "file"): (file name, bytes). */
    private fun multipart(body: ByteArray, boundary: String): List<Pair<String, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = part.substring(0, headerEnd)
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                ?: "file".takeIf { headers.contains("name=\"file\"") } ?: return@mapNotNull null
            fileName to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun serve(exchange: HttpExchange) {
        val (status, body) = try {
            200 to synchronized(this) { handle(exchange) }
        } catch (e: HttpError) {
            e.status to mapOf("message" to e.message, "statusCode" to e.status)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("message" to (e.message ?: e.toString()), "statusCode" to 500)
        }
        val bytes = if (body is Blob) body.bytes else gson.toJson(body ?: JsonObject()).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (body is Blob) body.type else "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun handle(exchange: HttpExchange): Any? {
        val path = exchange.requestURI.rawPath.removePrefix("/").removePrefix("v1/").trimEnd('/').split('/')
            .map { URLDecoder.decode(it, "UTF-8") }
        val method = exchange.requestMethod
        for (route in routes) {
            if (route.method != method || route.pattern.size != path.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.pattern.indices.all { i ->
                val part = route.pattern[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = path[i]; true } else part == path[i]
            }
            if (!matches) continue
            requests += "$method ${route.pattern.joinToString("/")}"
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val user = userOfToken(token)
            if (route.auth && user == null) throw HttpError(401, "You are not logged in.")
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                val (k, v) = it.split('=', limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val request = Request(method, params, query, exchange.requestBody.readBytes(),
                exchange.requestHeaders.getFirst("Content-Type").orEmpty(), user)
            return route.handler(request)
        }
        throw HttpError(404, "No route for $method /${path.joinToString("/")}")
    }

    companion object {
        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = BackendStandIn(args.firstOrNull()?.toInt() ?: 8080).start()
            println("[stand-in] serving ${standIn.baseUrl} and socket.io at ${standIn.socketUrl}")
        }
    }
}
