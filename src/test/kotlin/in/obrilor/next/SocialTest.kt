/*
 * Exercises other users' profiles, follower lists, reports, blocks and opening one's own shop
 * through the Compose UI, signed in as the first seeded phone. The second seeded account acts only
 * through direct REST calls with its own token, and its rows are read back from backend.standIn.
 * Reads of standIn's lists happen inside synchronized(standIn), the lock BackendStandIn.serve
 * holds while it handles a request, so a check never sees a list mid-change.
 * openOtherProfileFromMyFollowers sets up the first two tests; the third walks the shop-creation
 * steps and then reads the stored shop row.
 */
package `in`.obrilor.next

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import obrilor.standin.blocked
import org.junit.Assert.assertTrue
import org.junit.Test

/** Other users' profiles, follow lists, privacy (blocks) and opening a shop. */
class SocialTest : AppTest() {
    private val standIn get() = backend.standIn
    private val me get() = standIn.userByPhone("09120000001")!!
    /**
     * Lazy, so the second phone signs in once, on first use. openOtherProfileFromMyFollowers
     * forces this in its first step, before other or otherName is read.
     */
    private val otherToken by lazy { backend.signIn("09120000002") }
    private val other get() = standIn.userByPhone("09120000002")!!
    private val otherName get() = other["username"] as String

    private fun otherCalls(method: String, path: String, json: String) = backend.call(method, path, json, otherToken)

    /**
     * True when a row has a as follower and b as the followed user. The waits below poll it until
     * the app's call has reached the server.
     */
    private fun follows(a: Any?, b: Any?) = synchronized(standIn) { standIn.follows.any { it["followerID"] == a && it["followingID"] == b } }
    private fun blocked() = synchronized(standIn) { standIn.blocked(me["id"] as String, other["id"] as String) }
    /**
     * Polls every 50 ms for up to 20 s until at least one node matches, so a label and a count can
     * be required on the same node.
     */
    private fun waitForNode(node: SemanticsMatcher) = app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
    private fun string(id: Int) = app.activity.getString(id)

    /** The other user follows me; I open my followers from my profile and then their profile. */
    private fun openOtherProfileFromMyFollowers(followBack: Boolean) {
        // The other account follows me, so my follower count turns to 1, which the matcher below
        // waits for before opening the list.
        otherCalls("POST", "follow-user", """{"followingID":"${me["id"]}"}""")
        app.onNodeWithContentDescription("profile").performClick()
        val myFollowers = hasText(string(R.string.follower)) and hasText("1")
        waitForNode(myFollowers)
        app.onNode(myFollowers).performClick()
        waitFor(otherName)
        if (followBack) {
            app.onNodeWithText(string(R.string.follow)).performClick()
            app.waitUntil(20_000) { follows(me["id"], other["id"]) }
            waitFor(string(R.string.you_follow))
        }
        app.onNodeWithText(otherName).performClick()
        waitForNode(hasText("دنبال شونده") and hasText("1"))  // their profile has loaded: they follow one user
    }

    @Test
    fun followFromTheListThenUnfollowOnTheProfileWithTheCounts() {
        // Makes the other account the owner of shop s1, so their profile lists that shop. This
        // runs under the lock because the server thread may be reading shops.
        val owner = standIn.userOfToken(otherToken)!!["id"]
        synchronized(standIn) { standIn.shops.first { it["id"] == "s1" }["ownerID"] = owner }
        openOtherProfileFromMyFollowers(followBack = true)
        waitFor("Rosa Bags")  // their shop (shop/shop-by-owner)
        app.onNode(hasText(string(R.string.follower)) and hasText("1")).assertExists()
        app.onNodeWithText(string(R.string.you_follow)).performClick()
        app.waitUntil(20_000) { !follows(me["id"], other["id"]) }
        waitFor(string(R.string.follow))
        app.onNode(hasText(string(R.string.follower)) and hasText("0")).assertExists()
        // Their follow of me, made in the setup, is left unchanged by my unfollow.
        assertTrue(follows(other["id"], me["id"]))
        app.onNodeWithText(string(R.string.message_fa)).performClick()
        sendInThread("Hi there") { synchronized(standIn) { standIn.messages.any { it["senderID"] == me["id"] && it["receiverID"] == other["id"] } } }
    }

    @Test
    fun blockOnTheProfileThenUnblockFromPrivacy() {
        openOtherProfileFromMyFollowers(followBack = false)
        app.onNodeWithContentDescription("Menu").performClick()
        // Reporting as spam stores a row with reporterID me and userID other, which the wait below
        // looks for.
        app.onNodeWithText(string(R.string.spam)).performClick()
        app.waitUntil(20_000) { synchronized(standIn) { standIn.reports.any { it["reporterID"] == me["id"] && it["userID"] == other["id"] } } }
        app.onNodeWithContentDescription("Menu").performClick()
        waitFor(string(R.string.block))
        app.onNodeWithText(string(R.string.block)).performClick()
        app.waitUntil(20_000) { blocked() }
        // Two back presses leave their profile and my followers list, returning to my own profile,
        // where my_shop is shown.
        repeat(2) { app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() } }
        waitFor(string(R.string.my_shop))
        app.onNodeWithContentDescription("Menu").performClick()
        waitFor(string(R.string.privacy))
        app.onNodeWithText(string(R.string.privacy)).performClick()
        waitFor(otherName)
        app.onNodeWithText(string(R.string.unblock)).performClick()
        app.waitUntil(20_000) { !blocked() }
        waitFor(string(R.string.no_block))
    }

    @Test
    fun openAShopWithAFreeUsernameAfterATakenOneAndSeeItOnTheOwnProfile() {
        Robolectric.setupContentProvider(ChatTest.Gallery::class.java, "media")
        cameraNeverStarts()
        app.onNodeWithContentDescription("profile").performClick()
        waitFor(string(R.string.my_shop))
        app.onNodeWithText(string(R.string.my_shop)).performClick()
        app.onNodeWithText(string(R.string.confirm_and_continue)).performClick()
        repeat(4) { waitFor("ادامه"); app.onNodeWithText("ادامه").performClick() }
        waitFor("Bags")
        // Typing sho into the first text field filters the category list until Bags disappears.
        // Shoes is then chosen, and the shop row stores it as cat3.
        app.onAllNodes(hasSetTextAction())[0].performTextInput("sho")
        app.waitUntil(20_000) { app.onAllNodes(hasText("Bags")).fetchSemanticsNodes().isEmpty() }
        app.onNodeWithText("Shoes").performClick()
        app.onNodeWithText("ادامه").performClick()
        waitFor("نام فروشگاه")
        app.onAllNodes(hasSetTextAction())[0].performTextInput("My Bags")
        // rosa_bags is the username of the shop that openShop finds, so the app reports it as
        // taken. Continue stays disabled until a free name replaces it.
        app.onAllNodes(hasSetTextAction())[1].performTextInput("rosa_bags")
        waitFor("این نام کاربری قبلا ثبت شده است")
        app.onNodeWithText("ادامه").assertIsNotEnabled()
        app.onAllNodes(hasSetTextAction())[1].performTextClearance()
        app.onAllNodes(hasSetTextAction())[1].performTextInput("my_bags")
        waitFor("این نام کاربری آزاد است")
        app.onNodeWithText("ادامه").performClick()
        waitFor("بیوگرافی")
        app.onAllNodes(hasSetTextAction())[0].performTextInput("Bags I make")
        app.onNodeWithContentDescription("national card").performClick()
        app.onNodeWithContentDescription("Gallery").performClick()
        app.waitForIdle()
        // The national-card gallery button has started the picker. receiveResult answers it with
        // RESULT_OK and a content URI, which the app then uploads, as the nationalCard check below
        // shows.
        val pick = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        waitFor("بعدی")
        app.onNodeWithText("بعدی").performClick()
        waitFor("ثبت")
        app.onNodeWithText("ثبت").performClick()
        waitFor("در حال بررسی مدارک")
        // single fails unless exactly one shop is owned by me, so a second stored shop would fail
        // the test here.
        val shop = synchronized(standIn) { standIn.shops.single { it["ownerID"] == me["id"] } }
        assertEquals("my_bags", shop["username"])
        assertEquals("cat3", shop["categoryID"])
        assertTrue((shop["nationalCard"] as String).contains("/media/files/"))
        app.onNodeWithText("بازگشت").performClick()
        waitFor(string(R.string.my_shop))
        app.onNodeWithText(string(R.string.my_shop)).performClick()
        // Until the profile's shop/my has answered, "my shop" still offers to create one; both lead to the shop's state
        if (app.onAllNodes(hasText(string(R.string.confirm_and_continue))).fetchSemanticsNodes().isNotEmpty()) {
            app.onNodeWithText(string(R.string.confirm_and_continue)).performClick()
        }
        waitFor("در حال بررسی مدارک")
        // Once the shop is accepted, "my shop" shows that all is ready
        synchronized(standIn) { shop["status"] = "ACCEPTED" }
        app.onNodeWithText("بازگشت").performClick()
        waitFor(string(R.string.my_shop))
        app.onNodeWithText(string(R.string.my_shop)).performClick()
        waitFor("همه چیز آماده است")
    }
}
