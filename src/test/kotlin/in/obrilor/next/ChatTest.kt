package `in`.obrilor.next

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyChild
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import android.media.MediaRecorder
import org.junit.Assert.assertArrayEquals
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.graphics.Bitmap
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Conversations, a thread with live and media messages, notifications. */
class ChatTest : AppTest() {
    private val me get() = backend.standIn.userByPhone("09120000001")!!
    private val otherToken by lazy { backend.signIn("09120000002") }
    private val other get() = backend.standIn.userByPhone("09120000002")!!

    /** The other user's REST call to the stand-in. */
    private fun otherCalls(method: String, path: String, json: String) = backend.call(method, path, json, otherToken)

    private fun otherSends(text: String) = otherCalls("POST", "conversation/message", """{"receiverID":"${me["id"]}","message":"$text","messageType":"TEXT"}""")

    private fun openThreadWithOther() {
        otherSends("Hello from B")
        app.onNodeWithContentDescription("chat").performClick()
        waitFor(other["username"] as String)
        app.onNodeWithText(other["username"] as String).performClick()
        waitFor("Hello from B")
    }

    private fun messagesFromMe() = synchronized(backend.standIn) { backend.standIn.messages.filter { it["senderID"] == me["id"] } }

    @Test
    fun aReplyGoesOverTheSocketAndTheOthersMessageArrivesLive() {
        openThreadWithOther()
        sendInThread("Hi B") { messagesFromMe().any { it["message"] == "Hi B" && it["receiverID"] == other["id"] } }
        otherSends("Live from B")
        waitFor("Live from B")
        // Blank text shows no send button, so nothing is sent
        app.onNode(hasSetTextAction()).performTextInput("   ")
        app.onNodeWithContentDescription("Send").assertDoesNotExist()
    }

    @Test
    fun notificationsAreCountedAndListed() {
        otherCalls("POST", "follow-user", """{"followingID":"${me["id"]}"}""")
        otherSends("Hello from B")
        app.onNodeWithContentDescription("chat").performClick()
        waitFor(other["username"] as String)
        app.waitUntil(20_000) { app.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithText(app.activity.getString(R.string.system_messages)).performClick()
        waitFor("New follower")
        waitFor("New message")
        assertEquals(0, synchronized(backend.standIn) { backend.standIn.notifications }.count { it["userID"] == me["id"] && it["seen"] == false })
    }

    @Test
    fun anImageAndAVideoAreUploadedAndSentAndATooLargeFileIsRefused() {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        cameraNeverStarts()
        openThreadWithOther()
        val grid = SemanticsMatcher("gallery grid") { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount == -1 }
        // The permission request is dismissed (an empty answer): no gallery opens
        app.onNodeWithContentDescription("Attach").performClick()
        val request = shadowOf(app.activity).lastRequestedPermission
        app.runOnUiThread { app.activity.onRequestPermissionsResult(request.requestCode, arrayOf(), IntArray(0)) }
        app.waitForIdle()
        assertTrue(app.onAllNodes(grid).fetchSemanticsNodes().isEmpty())
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        app.onNodeWithContentDescription("Attach").performClick()
        val cells = { app.onAllNodes(hasClickAction() and hasAnyAncestor(grid)) }
        app.waitUntil(20_000) { cells().fetchSemanticsNodes().size == 4 }
        cells()[2].performClick()
        waitFor("حجم فایل نباید بیشتر از 80 مگابایت باشد")
        synchronized(backend.standIn) { backend.standIn.failUploads = 1 }
        cells()[1].performClick()
        app.onNodeWithText("Done").performClick()
        // The first upload fails: the image offers its retry
        app.waitUntil(20_000) { app.waitForIdle(); app.onAllNodesWithContentDescription("Upload failed").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithContentDescription("Upload failed").performClick()
        app.onNodeWithText("Retry").performClick()
        app.waitUntil(20_000) { app.waitForIdle(); Thread.sleep(50); messagesFromMe().any { it["messageType"] == "IMAGE" } }
        val url = messagesFromMe().single { it["messageType"] == "IMAGE" }["message"] as String
        assertEquals("image/jpeg", backend.standIn.media[url.substringAfterLast('/')]!!.type)
        // A video goes with the cover the device's decoder gives of its first frame
        ShadowMediaMetadataRetriever.addFrame(app.activity, Uri.parse("content://media/external/video/media/3"), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        app.onNodeWithContentDescription("Attach").performClick()
        app.waitUntil(20_000) { cells().fetchSemanticsNodes().size == 4 }
        cells()[3].performClick()
        app.onNodeWithText("Done").performClick()
        app.waitUntil(20_000) { app.waitForIdle(); Thread.sleep(50); messagesFromMe().any { it["messageType"] == "VIDEO" } }
        val cover = JSONObject(messagesFromMe().single { it["messageType"] == "VIDEO" }["extraData"] as String).getString("cover")
        assertEquals("image/png", backend.standIn.media[cover.substringAfterLast('/')]!!.type)
    }

    @Test
    @Config(shadows = [Microphone::class])
    fun aHeldRecordButtonSendsAVoiceMessage() {
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openThreadWithOther()
        // A busy microphone records nothing, and the recorder is freed
        Microphone.busy = true
        app.onNodeWithContentDescription("Record").performTouchInput { down(center); up() }
        app.waitForIdle()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Microphone.last!!.state)
        Microphone.busy = false
        app.onNodeWithContentDescription("Record").performTouchInput { down(center) }
        app.waitUntil(5_000) { app.waitForIdle(); Thread.sleep(50); app.onAllNodesWithText("● 0:01").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithContentDescription("Record").performTouchInput { up() }
        app.waitUntil(20_000) { app.waitForIdle(); Thread.sleep(50); messagesFromMe().any { it["messageType"] == "VOICE" } }
        val url = messagesFromMe().single { it["messageType"] == "VOICE" }["message"] as String
        assertArrayEquals(Microphone.sound, backend.standIn.media[url.substringAfterLast('/')]!!.bytes)
        // Play it: the bar of the voice now playing shows its sender; speed 1x to 2x; stop closes the bar
        app.onAllNodes(hasClickAction() and hasAnyAncestor(hasAnyChild(hasText("0:01")))).onFirst().performClick()
        waitFor(me["username"] as String)
        app.onNodeWithText("1x").performClick()
        waitFor("2x")
        app.onNodeWithContentDescription("stop").performClick()
        app.waitUntil(5_000) { app.waitForIdle(); app.onAllNodesWithText("2x").fetchSemanticsNodes().isEmpty() }
        // Leaving the thread while Record is held stops the recording and frees the microphone
        app.onNodeWithContentDescription("Record").performTouchInput { down(center) }
        app.waitUntil(5_000) { app.waitForIdle(); Microphone.last!!.state == ShadowMediaRecorder.STATE_RECORDING }
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitUntil(5_000) { app.waitForIdle(); Thread.sleep(50); Microphone.last!!.state == ShadowMediaRecorder.STATE_RELEASED }
    }

    /** The device's microphone: a recording holds a few bytes of sound; a busy one can't be prepared. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation override fun prepare() { last = this; if (busy) throw IOException("busy"); super.prepare() }
        @Implementation override fun start() { super.start(); File(outputPath).writeBytes(sound) }
        companion object { val sound = ByteArray(64) { it.toByte() }; var busy = false; var last: Microphone? = null }
    }

    /** The device's gallery: image 1 is small, image 2 is over the attachment limit, 3 is a video. */
    class Gallery : ContentProvider() {
        private val jpeg by lazy { File.createTempFile("img", ".jpg").apply { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", this) } }
        override fun onCreate() = true
        override fun getType(uri: Uri) = if ("video" in uri.toString()) "video/mp4" else "image/jpeg"
        override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            if (projection?.contains(OpenableColumns.SIZE) == true) MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply {
                addRow(arrayOf(if (uri.lastPathSegment == "2") 90L * 1024 * 1024 else jpeg.length()))
            } else MatrixCursor(projection).apply { addRow(arrayOf<Any>(1L, 1, "Camera", 0L)); addRow(arrayOf<Any>(2L, 1, "Camera", 0L)); addRow(arrayOf<Any>(3L, 3, "Camera", 5000L)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(jpeg, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}

/** The device's camera never starts (Robolectric has none): camera screens still offer the gallery. */
private val cameraTasks = mutableListOf<Runnable>()
internal fun cameraNeverStarts() {
    runCatching {
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).setCameraExecutor { cameraTasks += it }.build())
    }
}

/** Types a message in the open thread and sends it once the socket is connected (until [stored] says it arrived). */
internal fun AppTest.sendInThread(text: String, stored: () -> Boolean) {
    app.onNode(hasSetTextAction()).performTextInput(text)
    app.waitUntil(20_000) {
        if (!stored() && app.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty()) {
            app.onNodeWithContentDescription("Send").performClick()
            Thread.sleep(300)
        }
        stored()
    }
}
