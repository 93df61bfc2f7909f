/*
 * Tests missions reached from Home's circle button. Each test arranges `me`'s points, videos or
 * other users directly in the backend before opening missions. It then checks point totals on
 * screen against the backend's user map. In order, the tests cover: spending points on a free
 * product; re-producing an old video for a product; sharing a video to earn points; and a refused
 * free product.
 */
package `in`.obrilor.next

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import obrilor.standin.addPoints
import obrilor.standin.missionDone
import org.junit.Test

/** Missions, points, a mission's log, a free product and re-producing a video, from Home's circle. */
class MissionTest : AppTest() {
    private val me get() = backend.standIn.userByPhone("09120000001")!!
    /**
     * The user id as a string, used by the backend helpers and the video map.
     */
    private val myId get() = me["id"] as String

    /**
     * The circle is the clickable node described "Product", reachable once Home has loaded.
     */
    private fun openMissions() {
        waitFor("برای شما")
        app.onNode(hasClickAction() and hasContentDescription("Product")).performClick()
        waitFor("Missions")
    }

    /**
     * Adds a video owned by `me` straight into the backend, with caption "My old clip" and a URL
     * under the backend's base URL.
     */
    private fun addMyVideo() {
        backend.standIn.videos += mutableMapOf("id" to "v1", "VTI" to "VTI-1", "userID" to myId, "shopProductID" to "",
            "url" to "${backend.standIn.baseUrl}media/files/v1.mp4", "cover" to "", "caption" to "My old clip", "type" to "mp4",
            "tags" to emptyList<String>(), "seen" to 0, "createdAt" to backend.standIn.now())
    }

    /**
     * Matches the exact text on a clickable node. The screen must hold only one such node, or
     * `onNode` fails.
     */
    private fun click(text: String) = app.onNode(hasText(text) and hasClickAction()).performClick()

    @Test
    fun pointsMissionsAMissionsLogAndAFreeProductIntoTheBasket() {
        backend.standIn.addPoints(myId, 100, "CIRCLE", "Watching videos", "")
        backend.standIn.missionDone(myId, "INTERACTION_VIDEO", "VIDEO_LIKED_BY_FRIEND", "v0", "VIDEO")
        openMissions()
        // 100 points added plus 2 from the friend-like mission make 102.
        waitFor("102")
        app.onNode(hasScrollAction()).performScrollToNode(hasText("Likes from friends"))
        click("Likes from friends")
        waitFor("+ 2") // the log of this mission, found by the route's two arguments (title, id)
        // The title is shown twice: once as the header and once in the log entry.
        app.onAllNodesWithText("Likes from friends").assertCountEquals(2) // the header (route's title) and the log
        // Back goes through the activity's dispatcher on its own thread.
        app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("خرید محصول با سکه")
        click("خرید محصول با سکه")
        waitFor("Leather tote bag")
        app.onNodeWithText("Leather tote bag").performClick()
        click(app.activity.getString(R.string.add_to_basket))
        app.waitUntil(20_000) { backend.standIn.basket.isNotEmpty() }
        val item = backend.standIn.basket.single()
        assertEquals(true, item["isFree"])
        assertEquals("pr1", item["shopProductID"])
        // 102 points less the tote's cost leaves 62, so the free tote cost 40 points.
        assertEquals(62, me["point"])
        waitFor("خرید محصول با سکه") // back on the missions screen (one pop), its points reloaded
        // Scrolls to the top, where the reloaded total is shown.
        app.onNode(hasScrollAction()).performScrollToIndex(0)
        waitFor("62")
    }

    @Test
    fun reProducingAVideoReachesTheUploadScreenWithTheVideoAndAProduct() {
        addMyVideo()
        openMissions()
        click(app.activity.getString(R.string.create_video))
        waitFor("ساختن ویدئو")
        click("ساختن ویدئو")
        waitFor("انتشار مجدد")
        click("انتشار مجدد")
        click("مرحله بعد")
        waitFor("My old clip")
        // The only selectable entry is the video added by `addMyVideo`.
        app.onAllNodes(isSelectable())[0].performClick()
        click(app.activity.getString(R.string.choose_video))
        waitFor(app.activity.getString(R.string.repost_video))
        // attach a product, then re-produce: the new video is made from the old one's file, for the product
        app.onNode(hasClickAction() and hasAnySibling(hasText("انتخاب محصول"))).performClick()
        waitFor("کل محصولات")
        app.onNodeWithText("کل محصولات").performClick()
        waitFor("Pocket wallet")
        app.onNodeWithText("Pocket wallet").performClick()
        click(app.activity.getString(R.string.add_product))
        waitFor("Pocket wallet")
        app.onNode(hasText(app.activity.getString(R.string.repost_video)) and hasClickAction()).performScrollTo().performClick()
        // The re-produced video is the second one in the backend.
        app.waitUntil(20_000) { backend.standIn.videos.size == 2 }
        val made = backend.standIn.videos.last()
        assertEquals("pr2", made["shopProductID"])
        // Made from the old video's file, so the URL is the same.
        assertEquals(backend.standIn.videos.first()["url"], made["url"])
        waitFor("+ 20") // back on the mission's log (the code pops SelectVideo), with the mission's new step
        app.onAllNodesWithText("Make a video for a product").assertCountEquals(2)
        // The re-produce step earned 20 points, starting from 0.
        assertEquals(20, me["point"])
    }

    @Test
    fun sharingAVideoWithAUserSendsItAndEarnsTheShareMission() {
        backend.signIn("09120000002")
        // Renamed in the backend map, so the share list shows "sara".
        val sara = backend.standIn.userByPhone("09120000002")!!.apply { put("username", "sara") }
        addMyVideo()
        openMissions()
        val share = app.activity.getString(R.string.share_fa_button)
        app.onNode(hasScrollAction()).performScrollToNode(hasText(share) and hasClickAction())
        click(share)
        waitFor("My old clip")
        app.onAllNodes(isSelectable())[0].performClick()
        click("اشتراک و کسب سکه")
        waitFor("sara")
        app.onNodeWithText("sara").performClick()
        click(app.activity.getString(R.string.send))
        waitFor(app.activity.getString(R.string.send_message_successful))
        val message = backend.standIn.messages.single()
        // A single message went to sara and carries the shared video's id.
        assertEquals(listOf(sara["id"], "v1"), listOf(message["receiverID"], message["videoID"]))
        // Sharing earned 5 points, starting from 0.
        assertEquals(5, me["point"])
    }

    @Test
    fun aFreeProductNeedsAChoiceAndEnoughPoints() {
        // Starts with 0 points.
        openMissions()
        click("خرید محصول با سکه")
        waitFor("Trail running shoe")
        // Add to basket stays disabled until a product is picked.
        app.onNode(hasText(app.activity.getString(R.string.add_to_basket)) and hasClickAction()).assertIsNotEnabled()
        app.onNodeWithText("Trail running shoe").performClick()
        click(app.activity.getString(R.string.add_to_basket))
        waitFor("You don't have enough points.")
        assertTrue(backend.standIn.basket.isEmpty())
    }
}
