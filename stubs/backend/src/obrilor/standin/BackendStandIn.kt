/*
 * Stand-in for Obrilor's backend: the REST API under /v1/ that the app's Retrofit services call
 * (and, with the chat job, its socket.io server). The real backend can't be had here. This is own
 * code written from the app's calls: accounts, one-time codes, bearer tokens and all data are kept
 * in memory, seeded from stubs/backend/seed.json (what no screen of the app creates).
 */
package obrilor.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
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
    fun str(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun page(): Int = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    fun size(): Int = query["size"]?.toIntOrNull() ?: 10
}

class BackendStandIn(port: Int = 0, seedFile: File = File("stubs/backend/seed.json")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject

    /** The version name the app must have at least; an older one gets the update dialog. */
    var currentAndroidVersion = System.getProperty("standin.androidVersion", "1.0")
    val users = ConcurrentHashMap<String, Row>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val otps = ConcurrentHashMap<String, String>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/v1/"

    private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: (Request) -> Any?)

    fun route(method: String, path: String, auth: Boolean = true, handler: (Request) -> Any?) {
        routes += Route(method, path.split('/'), auth, handler)
    }

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        authRoutes()
        userRoutes()
    }

    fun start(): BackendStandIn = apply { server.start() }
    fun stop() = server.stop(0)

    /** The one-time code last sent to this phone number (a test reads it here, as a person reads the SMS). */
    fun lastOtp(phone: String): String? = otps[phone]

    fun newId(): String = UUID.randomUUID().toString()
    fun now(): String = java.time.Instant.now().toString()

    fun paged(items: List<Any?>, request: Request, key: String): Row {
        val from = ((request.page() - 1) * request.size()).coerceAtMost(items.size)
        val to = (from + request.size()).coerceAtMost(items.size)
        return mutableMapOf(key to items.subList(from, to), "count" to items.size)
    }

    private fun authRoutes() {
        route("POST", "auth/send_otp", auth = false) { req ->
            val phone = req.str("phoneNumber") ?: throw HttpError(400, "phoneNumber is required")
            val code = String.format("%05d", Random.nextInt(100000))
            otps[phone] = code
            println("[stand-in] one-time code for $phone: $code")
            mapOf("boolean" to true)
        }
        route("POST", "auth/login", auth = false) { req ->
            val phone = req.str("phoneNumber") ?: throw HttpError(400, "phoneNumber is required")
            val code = req.json.entrySet().firstOrNull { it.key.equals("otpCode", ignoreCase = true) }?.value?.asString
            if (code == null || otps[phone] != code) throw HttpError(400, "The code is not valid.")
            otps.remove(phone)
            val user = users.values.firstOrNull { it["phoneNumber"] == phone } ?: newUser(phone)
            val token = newId()
            tokens[token] = user["id"] as String
            mapOf("token" to token, "user" to user)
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
            "id" to id, "phoneNumber" to phone, "username" to "user${users.size + 1}", "fullName" to "",
            "firstName" to "", "lastName" to "", "bio" to "", "link" to "", "profile" to "", "referral" to id.take(8),
            "followersCount" to 0, "followingsCount" to 0, "isFollow" to false, "isActive" to true,
            "isBlocked" to false, "app1Token" to "",
        )
        users[id] = user
        return user
    }

    private fun userRoutes() {
        route("GET", "user/profile") { req -> req.user }
        route("PATCH", "user") { req ->
            val user = req.user
            for ((key, value) in req.json.entrySet()) {
                if (value.isJsonNull) continue
                if (key == "username" && users.values.any { it !== user && it["username"] == value.asString }) {
                    throw HttpError(409, "This username is taken.")
                }
                user[key] = if (value.isJsonPrimitive) value.asString else gson.fromJson(value, Any::class.java)
            }
            user
        }
    }

    private fun serve(exchange: HttpExchange) {
        val (status, body) = try {
            200 to handle(exchange)
        } catch (e: HttpError) {
            e.status to mapOf("message" to e.message, "statusCode" to e.status)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("message" to (e.message ?: e.toString()), "statusCode" to 500)
        }
        val bytes = when (body) {
            is ByteArray -> body
            else -> gson.toJson(body ?: JsonObject()).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "application/octet-stream" else "application/json")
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
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val user = token?.let { tokens[it] }?.let { users[it] }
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
            println("[stand-in] serving ${standIn.baseUrl}")
        }
    }
}
