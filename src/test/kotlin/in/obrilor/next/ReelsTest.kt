/*
 * Tests the Home reels feeds, what can be done with a reel, and links that open the app. Tests
 * seed the backend either through its HTTP API with call and postClips, acting as other users by
 * their token, or by writing its lists directly. A typical test posts clips as another user, waits
 * for the feed's first empty load, then pulls down to reload. It then taps one of the reel's
 * unlabeled buttons found by option and checks the backend's likes, comments, reports or messages.
 * The link tests close the running activity and launch MainActivity with a view intent.
 */
package `in`.obrilor.next

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.utilsmodule.TokenManager
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.TimeUnit
import obrilor.host.StandInRule
import obrilor.standin.addPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A call to the stand-in's REST API as the user of [token] (what another user's app would send). */
fun StandInRule.call(method: String, path: String, json: String? = null, token: String? = null): JsonElement {
    // The URL is plain concatenation, so path has no leading slash; the callers use baseUrl with a
    // trailing slash.
    val request = HttpRequest.newBuilder(URI(standIn.baseUrl + path))
        .method(method, json?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
        .header("Content-Type", "application/json")
    // The Authorization header is added only when a token is given; otherwise the call is
    // anonymous.
    token?.let { request.header("Authorization", "Bearer $it") }
    val body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body()
    // An empty body parses as an empty object, so calls whose reply carries no body still return a
    // JsonElement.
    return JsonParser.parseString(body.ifEmpty { "{}" })
}

/** The user of [token] posts [count] videos captioned "clip 1".."clip N" (oldest first); returns their ids. */
fun StandInRule.postClips(token: String, count: Int, prefix: String = "clip"): List<String> = (1..count).map {
    // Ids come back in post order, so ids[0] is "clip 1", the oldest; for example count 3 with
    // prefix "other" posts "other 1" to "other 3".
    call("POST", "videos", """{"url":"${standIn.baseUrl}media/files/clip.mp4","caption":"$prefix $it"}""", token)
        .asJsonObject["id"].asString
}

/** The Home reels feeds, what one does with a reel, and the share links opening the app. */
class ReelsTest : AppTest() {
    /**
     * The tab pager: a node that scrolls by index and has a horizontal scroll range, unlike the
     * vertical reel lists.
     */
    private val tabs = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    private val me get() = backend.standIn.userByPhone("09120000001")!!["id"] as String
    /**
     * Read from the app's TokenManager on each access; the !! fails the test at once if no token
     * is stored.
     */
    private val myToken get() = TokenManager.getToken(ApplicationProvider.getApplicationContext())!!

    /** Once the first (empty) load is done, the shown feed is pulled down to reload it with the posted clips. */
    private fun refresh(firstCaption: String) {
        // The Product button appearing marks the first load as done, so the pull-down that follows
        // triggers a second load instead of racing the first.
        app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodesWithContentDescription("Product").fetchSemanticsNodes().isNotEmpty() }
        app.onNode(tabs).performTouchInput { swipeDown() }
        waitExact(firstCaption)
    }

    /** The shown reel's option buttons: 0 like, 1 comments, 2 share, 3 report (or edit on one's own reel). */
    private fun option(i: Int) = app.onAllNodes(
        hasClickAction() and hasAnySibling(hasContentDescription("profile")) and !hasAnyDescendant(hasText("تلاش مجدد")) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription),
        useUnmergedTree = true
    )[i]

    /** Waits for a node whose text is exactly [text] (captions "clip 1" and "clip 12" differ). */
    private fun waitExact(text: String) = app.waitUntil(20_000) {
        Thread.sleep(50)
        app.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Idles the UI each poll so a pending toast is shown before its text is read.
     */
    private fun waitToast(text: String) = app.waitUntil(20_000) { Thread.sleep(50); app.waitForIdle(); ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun watchesBothFeedsPageByPageLikesAndSeesItsPoints() {
        val other = backend.signIn("09120000002")
        // Twelve clips are more than one page of 10, so scrolling near the end must load a second
        // page.
        val ids = backend.postClips(other, 12)
        refresh("clip 12")
        // Paging: the explore feed brings 10 reels, nearing the end asks for the next page
        app.onAllNodes(hasScrollToIndexAction())[1].performScrollToIndex(9)
        waitExact("clip 3")
        // The row count reaching 12 shows that the second page's 2 reels were appended.
        app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodes(hasScrollToIndexAction())[1].fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount == 12 }
        app.onAllNodes(hasScrollToIndexAction())[1].performScrollToIndex(11)
        waitExact("clip 1")
        // Like, then unlike: the count on the reel and in the stand-in
        app.onNodeWithContentDescription("Product").performTouchInput { swipe(center, center.copy(x = -250f)) } // the circle sat on the like button
        option(0).performClick()
        // Likes are keyed as kind:id:user; ids[0] is "clip 1", the reel now shown.
        app.waitUntil(20_000) { "video:${ids[0]}:$me" in backend.standIn.likes }
        app.onNodeWithText("1", useUnmergedTree = true).assertExists()
        option(0).performClick()
        app.waitUntil(20_000) { "video:${ids[0]}:$me" !in backend.standIn.likes }
        // Following its author fills the following feed
        app.onNodeWithText("دنبال‌شده‌ها").performClick()
        waitFor(app.activity.getString(R.string.follow_page_suggestions))
        app.onNodeWithText("برای شما").performClick()
        // Following from the suggestions writes a follow row with this user as follower, which
        // makes the author's clips show in the following feed.
        app.onNodeWithContentDescription("follow", useUnmergedTree = true).performClick()
        app.waitUntil(20_000) { backend.standIn.follows.any { it["followerID"] == me } }
        app.onNodeWithText("دنبال‌شده‌ها").performClick()
        // Node 0 of tabs is the pager, now on the following tab; pulling it down reloads that
        // feed.
        app.onAllNodes(tabs)[0].performTouchInput { swipeDown() }
        waitExact("clip 12")
        // The circle shows the points (point/my) in its tooltip turn
        backend.standIn.addPoints(me, 120, "MISSION", "test", "")
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitFor("تبدیل به یوان")
        waitFor("120")
    }

    @Test
    fun opensOneUsersReelsFromTheirProfileGrid() {
        // A clip by a third user sits in the feed too, so the profile grid must narrow the reels
        // to the author's own.
        backend.postClips(backend.signIn("09120000003"), 1, "other")
        val author = backend.signIn("09120000002")
        val ids = backend.postClips(author, 12)
        refresh("clip 12")
        app.onNodeWithText(backend.standIn.userOfToken(author)!!["username"] as String).performClick()
        app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodesWithContentDescription("clip 11").fetchSemanticsNodes().isNotEmpty() }
        // Clearing the log makes the later count of finds cover only the feed opened from the
        // grid.
        backend.standIn.requests.clear()
        app.onNodeWithContentDescription("clip 11").performClick()
        // The picked reel shows first, then its feed pages on: page 1 and page 2, each asked for once
        waitExact("clip 11")
        // Matches a reel list by its exact row count, telling the 10-row first page from the
        // 12-row list after paging.
        fun reels(rows: Int) = hasScrollToIndexAction() and SemanticsMatcher("$rows reels") { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount == rows }
        app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodes(reels(10)).fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithText("clip 11", useUnmergedTree = true).assertIsDisplayed()
        app.onNode(reels(10)).performScrollToIndex(9)
        app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodes(reels(12)).fetchSemanticsNodes().isNotEmpty() }
        // Two finds, one per page, each asked for once.
        assertEquals(2, backend.standIn.requests.count { it == "GET videos/find" })
        // ids[10] is "clip 11", the reel picked from the grid; showing it counts one view.
        assertEquals(1, backend.standIn.videos.first { it["id"] == ids[10] }["seen"])
    }

    @Test
    fun commentsRepliesAndLikesAComment() {
        val id = backend.postClips(backend.signIn("09120000002"), 1)[0]
        refresh("clip 1")
        option(1).performClick()
        waitFor("نظرات (0)")
        // An empty comment isn't sent
        app.onNodeWithContentDescription("send").performClick()
        app.waitForIdle()
        assertEquals(0, backend.standIn.comments.size)
        app.onNode(hasSetTextAction()).performTextInput("nice clip")
        app.onNodeWithContentDescription("send").performClick()
        waitFor("nice clip")
        waitFor("نظرات (1)")
        app.onNodeWithText("پاسخ").performClick()
        waitFor("پاسخ به ")
        app.onNode(hasSetTextAction()).performTextInput("thanks")
        app.onNodeWithContentDescription("send").performClick()
        waitFor("مشاهده 1 پاسخ")
        app.onNodeWithText("مشاهده 1 پاسخ").performClick()
        waitFor("thanks")
        // Comments in the order stored: the top comment and then its reply; the top comment's
        // parent is empty and the reply's parent is the top comment's id.
        val (comment, reply) = backend.standIn.comments
        assertEquals(listOf(id, id, "", comment["id"]), listOf(comment["objectID"], reply["objectID"], comment["parent"], reply["parent"]))
        // Like button 0 is on the top comment, so its like key uses the comment's id.
        app.onAllNodesWithContentDescription("like")[0].performClick()
        app.waitUntil(20_000) { "comment:${comment["id"]}:$me" in backend.standIn.likes }
    }

    @Test
    fun reportsAVideo() {
        val id = backend.postClips(backend.signIn("09120000002"), 1)[0]
        refresh("clip 1")
        option(3).performClick()
        // "Other cases" needs a message before it can be sent
        app.onNodeWithText("سایر موارد").performClick()
        app.onNodeWithText("ثبت").assertIsNotEnabled()
        app.onNode(hasSetTextAction()).performTextInput("stolen clip")
        app.onNodeWithText("ثبت").performClick()
        waitToast("گزارش شما ثبت شد")
        val report = backend.standIn.reports.single()
        assertEquals(listOf(id, "stolen clip", me), listOf(report["videoID"], report["text"], report["reporterID"]))
    }

    @Test
    fun editsTheCaptionOfItsOwnVideo() {
        // Posted with this user's own token, so option 3 on the reel is edit rather than report.
        val id = backend.postClips(myToken, 1, "my clip")[0]
        refresh("my clip 1")
        option(3).performClick()
        app.onNode(hasSetTextAction() and hasText("my clip 1")).performTextReplacement("sunset at the sea")
        app.onNodeWithText("ثبت").performClick()
        waitFor("sunset at the sea")
        assertEquals("sunset at the sea", backend.standIn.videos.single { it["id"] == id }["caption"])
    }

    @Test
    fun sharesToAFollowedAndASearchedUserAndByLink() {
        val friend = backend.signIn("09120000002")
        val friendId = backend.standIn.userOfToken(friend)!!["id"] as String
        val id = backend.postClips(friend, 1)[0]
        // Following the friend through the API puts them in the share sheet's list of followed
        // users.
        backend.call("POST", "follow-user", """{"followingID":"$friendId"}""", myToken)
        val stranger = backend.standIn.userOfToken(backend.signIn("09120000003"))!!
        refresh("clip 1")
        option(2).performClick()
        // A followed user, with a message
        app.onNode(hasText(backend.standIn.users[friendId]!!["username"] as String) and hasContentDescription("User")).performClick()
        // Field 0 is the user search and field 1 the message.
        app.onAllNodes(hasSetTextAction())[1].performTextInput("look at this")
        app.onNodeWithText(app.activity.getString(R.string.send)).performClick()
        waitToast(app.activity.getString(R.string.send_message_successful))
        // A user found by part of the username
        option(2).performClick()
        // Dropping the first four characters searches by part of the username, so the search must
        // match within a name.
        app.onAllNodes(hasSetTextAction())[0].performTextInput((stranger["username"] as String).drop(4))
        val found = hasText(stranger["username"] as String) and hasContentDescription("User")
        app.waitUntil(20_000) { Thread.sleep(50); app.onAllNodes(found).fetchSemanticsNodes().isNotEmpty() }
        app.onNode(found).performClick()
        app.onNodeWithText(app.activity.getString(R.string.send)).performClick()
        app.waitUntil(20_000) { backend.standIn.messages.size == 2 }
        val (first, second) = backend.standIn.messages
        assertEquals(listOf(friendId, "look at this", id), listOf(first["receiverID"], first["message"], first["videoID"]))
        assertEquals(listOf(stranger["id"], id), listOf(second["receiverID"], second["videoID"]))
        // Nothing goes without a picked user, and a refused send says so (the friend has blocked this user)
        backend.call("POST", "block-list", """{"blocking":"$me"}""", friend)
        option(2).performClick()
        // With no user picked, send is disabled.
        app.onNodeWithText(app.activity.getString(R.string.send)).assertIsNotEnabled()
        app.onNode(hasText(backend.standIn.users[friendId]!!["username"] as String) and hasContentDescription("User")).performClick()
        app.onNodeWithText(app.activity.getString(R.string.send)).performClick()
        waitToast(app.activity.getString(R.string.send_message_failed))
        assertEquals(2, backend.standIn.messages.size)
        // By link
        option(2).performClick()
        app.onNodeWithText(app.activity.getString(R.string.copy_link)).performClick()
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link is the videos path followed by the video's id, the same form
        // aVideoLinkOpensThatReel opens.
        assertEquals("https://obrilor.in/videos/$id", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Opens [link] as Android does from a browser: the manifest's filter picks MainActivity, which starts with it. */
    private fun open(link: String, then: () -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Resolving the intent first checks that the manifest routes the link to MainActivity.
        assertEquals(MainActivity::class.java.name, app.activity.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // Closes the rule's activity so only the linked launch runs; use closes the new scenario
        // once then has returned.
        app.activityRule.scenario.close()
        ActivityScenario.launch<MainActivity>(intent.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { then() }
    }

    @Test
    fun aVideoLinkOpensThatReel() {
        val ids = backend.postClips(backend.signIn("09120000002"), 3)
        open("https://obrilor.in/videos/${ids[0]}") {
            waitExact("clip 1")
            // Only the linked reel loads, not the author's whole feed, so "clip 3" never shows;
            // opening it counts one view.
            assertTrue(app.onAllNodesWithText("clip 3", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
            assertEquals(1, backend.standIn.videos.first { it["id"] == ids[0] }["seen"])
        }
    }

    @Test
    fun aProfileLinkOpensThatUsersProfileByUsername() {
        backend.postClips(backend.signIn("09120000002"), 1)
        val name = backend.standIn.userByPhone("09120000002")!!["username"] as String
        open("https://obrilor.in/u/$name") {
            waitFor(name)
            // The link's username is resolved by a lookup by username, followed by a fetch of that
            // user's videos.
            app.waitUntil(20_000) { Thread.sleep(50); "GET user/by-username/{username}" in backend.standIn.requests && "GET videos/by-user" in backend.standIn.requests }
        }
    }

    @Test
    fun aProductLinkOpensThatProduct() = open("https://obrilor.in/products/pr2") {
        waitFor("Add to basket")
        app.onNodeWithText("Pocket wallet").assertExists()
    }
}
