package `in`.obrilor.next

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import `in`.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel
import obrilor.standin.completePayment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The wallet from the settings menu, against the backend stand-in. */
class WalletTest : AppTest() {
    private fun s(id: Int) = app.activity.getString(id)

    private fun openWallet() {
        app.onNode(hasContentDescription("profile")).performClick()
        // Waits for the menu button, shown once the profile screen is up.
        app.waitUntil(20_000) { app.onAllNodes(hasContentDescription("Menu")).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(hasContentDescription("Menu")).performClick()
        openWalletFromSettings()
    }

    private fun openWalletFromSettings() {
        // manage_addresses is the sign that the settings menu is open.
        waitFor(s(R.string.manage_addresses))
        app.onNodeWithText(s(R.string.wallet)).performClick()
        waitFor("افزایش موجوی")
    }

    /** Waits until [n] texts read exactly [text]. */
    private fun waitForCount(text: String, n: Int) = app.waitUntil(20_000) {
        Thread.sleep(50)
        // Exact text on the unmerged tree, and exactly [n] nodes, not at least.
        app.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size == n
    }

    private fun back() = app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun chargesThroughTheGatewayAndTheBalanceShowsIt() {
        openWallet()
        app.onNodeWithText("افزایش موجوی").performClick()
        // The balance starts at 0 toman.
        waitForCount("0 " + s(R.string.toman), 1)
        app.onNodeWithText("100,000 " + s(R.string.toman)).performClick()
        app.onNodeWithText(s(R.string.pay)).performClick()
        // The success text appears even though the charge is still unpaid, as checked below.
        waitFor("کیف پول با موفقیت شارژ شد.")
        // The app opens the gateway's link; the gateway stand-in leaves the charge unpaid
        val link = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        val payment = backend.standIn.payments.single()
        // The gateway link is baseUrl + "gateway/" + the payment's id.
        assertEquals(backend.standIn.baseUrl + "gateway/" + payment["id"], link.dataString)
        assertEquals(false, payment["paid"])
        assertEquals(0, backend.standIn.userByPhone("09120000001")!!["balance"])
        // The person pays at the gateway; back in the app, the wallet shows the new balance and the transaction
        backend.standIn.completePayment(payment["id"] as String)
        // Two backs leave the charge screen and the wallet, back to the settings menu; reopening
        // the wallet loads it again.
        back()
        back()
        openWalletFromSettings()
        waitForCount("100,000", 2) // the balance and the charge among the transactions
        app.onNodeWithText("Wallet charge").assertExists()
        app.onNodeWithText("افزایش موجوی").performClick()
        waitForCount("100,000 " + s(R.string.toman), 2) // the balance and the suggested amount
    }

    @Test
    fun convertTurnsTomanIntoCoinAtTheScreensRate() {
        openWallet()
        app.onNodeWithText("تبدیل").performClick()
        // The rate shown on screen: 8,200 toman per coin.
        waitFor("≈ 8,200 " + s(R.string.toman))
        val model = WalletConvertViewModel()
        model.onTomanAmountChange("41000")
        // 41,000 / 8,200 = 5, shown with two decimals.
        assertEquals("5.00", model.coinAmount.value)
        model.onTomanAmountChange("12a")
        // Input with a non-digit is refused; the previous amount stays.
        assertEquals("41000", model.tomanAmount.value)
        model.onTomanAmountChange("10000")
        // 10,000 / 8,200 = 1.2195…, shown as 1.22.
        assertEquals("1.22", model.coinAmount.value)
    }
}
