/*
 * Tests phone and one-time-code sign-in starting from an empty session. `phone = null` leaves no
 * token stored. A send-code step waits until the backend has issued a code. A code step then reads
 * that code from the backend, enters it, and for a new number also picks interests and a gender.
 * Success is checked three ways: the stored token maps to the phone's user, that user gets
 * "app1Token", and a toast confirms the login.
 */
package `in`.obrilor.next

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.example.utilsmodule.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Sign in with phone and one-time code, from MainActivity against the backend stand-in. */
class LoginTest : AppTest(phone = null) {
    /**
     * Not signed in by the rule, so a test decides whether an account exists for it.
     */
    private val phone = "09121234567"

    /**
     * Returns the token the app stored on the device, or null if none was stored.
     */
    private fun token() = TokenManager.getToken(ApplicationProvider.getApplicationContext())

    private fun enterPhoneAndSendCode() {
        app.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
        // The only toggleable node is switched on before the code can be sent.
        app.onNode(isToggleable()).performClick()
        app.onNodeWithText("ارسال کد").performClick()
        // Waits until the backend has issued a code for this number. The next step types that
        // code.
        app.waitUntil(20_000) { backend.standIn.lastOtp(phone) != null }
        waitFor("کد تایید")
    }

    /** Sign-in ends on Home after the FCM token is saved with the new token (PATCH user) and the message shows. */
    private fun enterCodeAndEndOnHome(newUser: Boolean) {
        // The code is taken from the backend, not known in advance.
        app.onNode(hasSetTextAction()).performTextInput(backend.standIn.lastOtp(phone)!!)
        app.onNodeWithText("مرحله بعد").performClick()
        if (newUser) {
            waitFor("علایق شما")
            listOf("ورزش", "پوشاک", "پت").forEach { app.onNodeWithText(it).performClick() }
            app.onNodeWithText("مرحله بعد").performClick()
            app.onNodeWithText("آقا").performClick()
            app.onNodeWithText("ورود").performClick()
        }
        waitFor("برای شما")
        val user = backend.standIn.userByPhone(phone)!!
        // The device's stored token must belong to the same user as this phone.
        assertEquals(user["id"], backend.standIn.userOfToken(token())!!["id"])
        // Polled because the user's "app1Token" is set by a PATCH request after Home is shown.
        app.waitUntil(20_000) { Thread.sleep(50); "app1Token" in user }
        assertEquals(app.activity.getString(R.string.successful_login), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewNumberSignsInThroughInterestsAndGender() {
        enterPhoneAndSendCode()
        enterCodeAndEndOnHome(newUser = true)
    }

    @Test
    fun aNumberWithAnAccountGoesFromTheCodeStraightOn() {
        // Creates the account first, so the code leads straight to Home and `newUser` is false.
        backend.signIn(phone)
        enterPhoneAndSendCode()
        enterCodeAndEndOnHome(newUser = false)
    }

    @Test
    fun aWrongCodeIsRefusedAndNoTokenIsStored() {
        enterPhoneAndSendCode()
        // Always differs from the issued code. If that code is 00000, 11111 is used.
        val wrong = if (backend.standIn.lastOtp(phone) == "00000") "11111" else "00000"
        app.onNode(hasSetTextAction()).performTextInput(wrong)
        app.onNodeWithText("مرحله بعد").performClick()
        // No screen change signals a refusal, so the test lets the request settle for a second and
        // then checks that it stayed put.
        app.waitForIdle()
        Thread.sleep(1000)
        app.waitForIdle()
        app.onNodeWithText("کد تایید").assertExists()
        assertNull(token())
    }

    @Test
    fun anInvalidPhoneShowsItsError() {
        // The invalid-phone error appears while typing, without pressing send.
        app.onAllNodes(hasSetTextAction())[0].performTextInput("01234567890")
        app.onNodeWithText(app.activity.getString(R.string.invalid_phone)).assertExists()
    }
}
