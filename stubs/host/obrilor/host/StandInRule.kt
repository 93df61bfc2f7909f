package obrilor.host

import androidx.test.core.app.ApplicationProvider
import com.example.utilsmodule.TokenManager
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import obrilor.standin.BackendStandIn
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * Starts a fresh backend stand-in for a test and points the app at it, then does the host's part that
 * Robolectric leaves out (installing the manifest's Firebase init provider). With a phone number, that
 * user signs in first, as if an earlier session had stored its token.
 */
class StandInRule(private val signedInPhone: String? = null) : ExternalResource() {
    lateinit var standIn: BackendStandIn

    override fun before() {
        standIn = BackendStandIn().start()
        System.setProperty("obrilor.api.url", standIn.baseUrl)
        System.setProperty("obrilor.socket.url", standIn.socketUrl)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "in.obrilor.next.firebaseinitprovider")
        signedInPhone?.let { TokenManager.saveToken(ApplicationProvider.getApplicationContext(), signIn(it)) }
    }

    override fun after() = standIn.stop()

    /** Signs a user in through the stand-in's REST API and returns the token. */
    fun signIn(phone: String): String {
        post("auth/send_otp", """{"phoneNumber":"$phone"}""")
        val body = post("auth/login", """{"phoneNumber":"$phone","OTPCode":"${standIn.lastOtp(phone)}"}""")
        return JsonParser.parseString(body).asJsonObject["token"].asString
    }

    private fun post(path: String, json: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI(standIn.baseUrl + path)).POST(HttpRequest.BodyPublishers.ofString(json)).build(),
        HttpResponse.BodyHandlers.ofString()
    ).body()
}
