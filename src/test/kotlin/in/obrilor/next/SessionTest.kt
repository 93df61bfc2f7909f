/*
 * Checks how the app's session reacts to the backend: loading data at start with a stored token,
 * the version check, a token the server revokes, and logging out. The login screen is recognized
 * by one of its labels together with no token left in TokenManager.
 */
package `in`.obrilor.next

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.example.utilsmodule.TokenManager
import org.junit.Assert.assertNull
import org.junit.Test

/** Start with a stored token, version check, a session ended by the server, log out. */
class SessionTest : AppTest() {
    /**
     * Reads the token through the app context on each call, so it reflects any clearing done by
     * the app.
     */
    private fun token() = TokenManager.getToken(ApplicationProvider.getApplicationContext())

    private fun waitForLogin() {
        waitFor("ارسال کد")
        assertNull(token())
    }

    @Test
    fun aStoredTokenOpensHomeAndLoadsUserBasketAndAddresses() {
        waitFor("برای شما")
        val calls = listOf("GET user/profile", "GET basket-carts/my", "GET address/my")
        // containsAll ignores order, so the three start-up requests may come in any sequence.
        app.waitUntil(20_000) { backend.standIn.requests.containsAll(calls) }
    }

    @Test
    fun anOldVersionGetsTheUpdateDialog() {
        app.waitUntil(20_000) { "POST auth/android-version" in backend.standIn.requests }
        waitFor("برای شما")
        app.onNodeWithText("نسخه جدید").assertDoesNotExist()
        // Raising the server's current version and recreating the activity reruns the check, and
        // this time the dialog shows until dismissed.
        backend.standIn.currentAndroidVersion = "2.0"
        app.activityRule.scenario.recreate()
        waitFor("نسخه جدید")
        app.onNodeWithText("بعداً").performClick()
        app.onNodeWithText("نسخه جدید").assertDoesNotExist()
    }

    @Test
    fun a401ClearsTheTokenAndReturnsToLogin() {
        waitFor("برای شما")
        // Revoking the stored token makes the next authorized request fail; opening the profile
        // makes one.
        backend.standIn.revokeToken(token()!!)
        app.onNodeWithContentDescription("profile").performClick()
        waitForLogin()
    }

    @Test
    fun loggingOutFromTheSettingsMenuReturnsToLogin() {
        app.onNodeWithContentDescription("profile").performClick()
        app.onNodeWithContentDescription("Menu").performClick()
        val logout = app.activity.getString(R.string.logout)
        app.onNodeWithText(logout).performClick()
        // The logout label shows twice, as menu item and as confirm button; the last one is the
        // confirm.
        app.onAllNodesWithText(logout).onLast().performClick()
        waitForLogin()
    }
}
