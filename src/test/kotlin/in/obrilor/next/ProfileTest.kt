/*
 * Exercises the signed-in user's profile screens, reading labels from the app's string resources
 * through text so they match what the activity renders. Tests seed the backend directly with
 * video, drive the UI, then check both the screen and the backend's users, videos and media maps.
 * Robolectric shadows capture the activities the app starts (the gallery picker and the share
 * chooser) and feed results back to it.
 */
package `in`.obrilor.next

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** One's own profile, editing it, saved videos and the settings menu. */
class ProfileTest : AppTest() {
    /**
     * A getter, not a stored value, so every read fetches the user map as the backend holds it
     * now, including edits made earlier in the test.
     */
    private val me get() = backend.standIn.userByPhone("09120000001")!!

    private fun text(id: Int) = app.activity.getString(id)

    /**
     * Polls every 50 ms for up to 20 s, in the unmerged tree, where grid thumbnails keep their own
     * descriptions.
     */
    private fun waitForDescription(description: String) = app.waitUntil(20_000) {
        Thread.sleep(50)
        app.onAllNodes(hasContentDescription(description), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** A video of the signed-in user, as the upload job would have stored it. */
    private fun video(caption: String) {
        // Writes the video straight into the backend's list, with id and createdAt from the
        // backend's own generators; the caption doubles as the thumbnail's content description in
        // the grid.
        backend.standIn.videos += mutableMapOf("id" to backend.standIn.newId(), "VTI" to "VTI-$caption", "userID" to me["id"],
            "shopProductID" to "", "url" to "${backend.standIn.baseUrl}media/files/$caption.mp4", "cover" to "",
            "caption" to caption, "type" to "", "tags" to emptyList<String>(), "seen" to 0, "createdAt" to backend.standIn.now())
    }

    private fun openProfile() {
        app.onNodeWithContentDescription("profile").performClick()
        waitFor(text(R.string.edit_profile))
    }

    /**
     * Builds on openProfile; the submit-changes label marks the edit form as loaded.
     */
    private fun openEditProfile() {
        openProfile()
        app.onNodeWithText(text(R.string.edit_profile)).performClick()
        waitFor(text(R.string.submit_changes))
    }

    @Test
    fun ownVideosShowInTheGridOpenAndOneIsDeleted() {
        video("older clip")
        video("newer clip")
        openProfile()
        waitForDescription("newer clip")
        app.onNodeWithContentDescription("older clip").performClick()
        // Opening a thumbnail must fetch that video by id; the request log holds route templates,
        // not filled-in paths.
        app.waitUntil(20_000) { "GET videos/by-id/{id}" in backend.standIn.requests }
        Espresso.pressBack()
        waitForDescription("newer clip")
        // The first Delete button belongs to the newer clip, so after confirming only "older clip"
        // remains, both in the backend list and in the grid.
        app.onAllNodesWithContentDescription("Delete")[0].performClick()
        app.onNodeWithText(text(R.string.dialog_remove)).performClick()
        app.waitUntil(20_000) { app.onAllNodes(hasContentDescription("newer clip")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("older clip"), backend.standIn.videos.map { it["caption"] })
        app.onNodeWithContentDescription("older clip").assertExists()
    }

    @Test
    fun anEditIsSavedAndShown() {
        openEditProfile()
        val png = File(app.activity.cacheDir, "me.png")
        // An 8x8 PNG in the cache dir gives the picker result a real file to load.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.onNodeWithText(text(R.string.change_photo)).performClick()
        app.onNodeWithContentDescription("Gallery").performClick()
        // The gallery tap starts an activity for result; its captured intent is answered with
        // RESULT_OK and the PNG's file Uri, as if the user had picked it.
        val pick = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        app.onNodeWithText("بعدی").performClick()
        waitFor(text(R.string.submit_changes))
        // Fields by position: 0 full name, 1 username, 3 bio; field 2 is left untouched.
        val fields = app.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Sara Ahmadi")
        fields[1].performTextReplacement("sara_a")
        fields[3].performTextReplacement("Tea and travel")
        // The username check must report the name as free before submit is tapped.
        waitFor("این نام در دسترس است")
        app.onNodeWithText(text(R.string.submit_changes)).performClick()
        app.waitUntil(20_000) { app.onAllNodesWithText(text(R.string.submit_changes)).fetchSemanticsNodes().isEmpty() }
        waitFor("Tea and travel")
        app.onNodeWithText("Sara Ahmadi").assertExists()
        // The one name field is stored split at the space: "Sara Ahmadi" becomes firstName "Sara"
        // and lastName "Ahmadi".
        assertEquals(listOf("Sara", "Ahmadi", "sara_a", "Tea and travel"), listOf("firstName", "lastName", "username", "bio").map { me[it] })
        // The avatar URL points into the backend's media files; stripping that prefix leaves the
        // key the upload was stored under.
        val avatar = (me["profile"] as String).substringAfter("${backend.standIn.baseUrl}media/files/")
        assertTrue(backend.standIn.media.containsKey(avatar))
    }

    @Test
    fun aUsernameAlreadyTakenIsRefused() {
        backend.signIn("09120000002")
        // Another user's username, typed below as this user's own, must be refused by the
        // availability check.
        val taken = backend.standIn.userByPhone("09120000002")!!["username"] as String
        openEditProfile()
        app.onAllNodes(hasSetTextAction())[1].performTextReplacement(taken)
        waitFor("این نام قبلاً انتخاب شده است")
        app.onNodeWithText(text(R.string.submit_changes)).assertIsNotEnabled()
    }

    @Test
    fun theSettingsMenuReachesEachPage() {
        openProfile()
        app.onNodeWithContentDescription("Menu").performClick()
        // Maps each menu item to a text that only its page shows; opening the item and waiting for
        // that text proves the page was reached.
        val pages = mapOf(
            R.string.wallet to text(R.string.transactions), R.string.privacy to text(R.string.blocked_users),
            R.string.manage_addresses to text(R.string.manage_address), R.string.orders to text(R.string.waiting_to_pay),
            R.string.saved_messages to text(R.string.no_saved_media), R.string.request_new_product to "راه های ارتباط با ما",
            R.string.cytevik_support to "راه های ارتباط با ما", R.string.terms to text(R.string.user_services),
            R.string.cooperation_terms to "همکاری با ما", R.string.about_us to text(R.string.our_story),
            R.string.faqs to "چطور محصول رایگان بگیرم؟",
        )
        for ((item, pageText) in pages) {
            // Waiting for the invite item before each click makes sure pressBack has brought the
            // menu back.
            waitFor(text(R.string.invite_friends))
            app.onNodeWithText(text(item)).performClick()
            waitFor(pageText)
            Espresso.pressBack()
        }
        waitFor(text(R.string.invite_friends))
        app.onNodeWithText(text(R.string.invite_friends)).performClick()
        // Invite starts a chooser; the intent it wraps carries the share text, which must end with
        // the user's referral code.
        val chooser = shadowOf(app.activity).nextStartedActivity
        val invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("referral=${me["referral"]}"))
    }
}
