package `in`.obrilor.next

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.example.utilsmodule.TokenManager
import com.google.gson.JsonElement
import org.junit.Rule
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/** Steps the shop, product and basket tests share: ways into the screens, and the signed-in user's own calls to the stand-in. */
abstract class Shopping : AppTest() {
    /**
     * The account the stored token belongs to; !! fails the test if no one is signed in.
     */
    val me get() = backend.standIn.userOfToken(token())!!

    private fun token() = TokenManager.getToken(ApplicationProvider.getApplicationContext())

    /** A call to the stand-in's REST API as the signed-in user (test set-up: what another job's screen would do). */
    fun api(method: String, path: String, json: String = ""): JsonElement = backend.call(method, path, json, token())

    fun waitGone(text: String) = app.waitUntil(20_000) {
        // 50 ms between polls leaves the app time to work between checks.
        Thread.sleep(50)
        // Substring match on the unmerged tree: the text still counts as shown inside a longer
        // label or a merged button.
        app.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /**
     * useUnmergedTree finds a text inside a merged clickable; the click goes to that text's node.
     */
    fun click(text: String, substring: Boolean = false) = app.onNodeWithText(text, substring, useUnmergedTree = true).performClick()

    @get:Rule(order = 1)
    val dumpOnFailure = object : TestWatcher() {
        override fun failed(e: Throwable?, description: Description?) {
            println("SCREEN " + app.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
            println("STANDIN follows=${backend.standIn.shopFollows} comments=${backend.standIn.comments} shops=${backend.standIn.shops}")
        }
    }

    /** Explore, then one of its tabs, then an item of it. */
    fun openFromExplore(tab: String, item: String) {
        waitFor("برای شما")
        app.onNodeWithContentDescription("explore").performClick()
        waitFor(tab)
        click(tab)
        waitFor(item)
        // substring: the item's label need only contain [item].
        click(item, substring = true)
    }

    fun openShop() {
        openFromExplore("فروشگاه‌ها", "rosa_bags")
        // Waits for "Message" as the sign that the shop's page has loaded.
        waitFor("Message")
    }

    fun openProduct(name: String) {
        openFromExplore("Products", name)
        waitFor("In stock")
    }

    fun openBasket() {
        waitFor("برای شما")
        app.onNodeWithContentDescription("Basket").performClick()
        waitFor("سبد خرید")
    }
}
