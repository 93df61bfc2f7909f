package `in`.obrilor.next

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import obrilor.host.StandInRule
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the job tests share: a fresh backend stand-in (with [phone] signed in, as if an earlier session had
 * stored its token), then the app from MainActivity on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest(phone: String? = "09120000001") {
    val backend = StandInRule(phone)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule wraps the app rule, so the backend is running and the sign-in is stored
     * before the activity starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(app)

    /** Waits for a text in real time: answers from the stand-in come over the network. */
    fun waitFor(text: String, timeoutMillis: Long = 20_000) = app.waitUntil(timeoutMillis) {
        // A real-time sleep lets answers coming over the network arrive between checks.
        Thread.sleep(50)
        // The unmerged tree also finds text inside nodes whose semantics are merged into a parent.
        app.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}
