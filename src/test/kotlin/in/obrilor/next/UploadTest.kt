/*
 * Runs the video upload screen end to end. pickVideo answers the gallery picker with a file
 * written to the cache directory and read through the Gallery provider. The upload button then
 * starts UploadForegroundService, which runStartedService creates and starts under Robolectric.
 * Checks read UploadStateHolder, the service's notification, and backend.standIn's videos and
 * media. The tests cover a finished upload, a cancel while the server is held, a file deleted
 * after it was picked, and a registration that fails after the file is stored and is then repeated
 * alone.
 */
package `in`.obrilor.next

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.os.ParcelFileDescriptor
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import `in`.obrilor.next.upload.UploadStateHolder
import `in`.obrilor.next.upload.service.UploadForegroundService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Upload a video with a product attached, from the bottom bar's upload item, against the stand-in. */
class UploadTest : AppTest() {
    private fun text(id: Int) = app.activity.getString(id)
    /**
     * Requires a click action as well as the text, so the button is matched and not another node
     * with the same label.
     */
    private val uploadButton get() = app.onNode(hasText(text(R.string.upload_video)) and hasClickAction())

    /**
     * Always named clip.mp4, so each call overwrites the last. The bytes run 0, 1, 2 and wrap,
     * since toByte keeps only the low eight bits.
     */
    private fun videoFile(bytes: Int) = File(app.activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    /** Opens the upload screen and picks [file] from the camera screen's gallery button (the test answers the system picker). */
    private fun pickVideo(file: File) {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        app.onNodeWithContentDescription("upload").performClick()
        waitFor(text(R.string.select_video))
        uploadButton.assertIsNotEnabled() // no video chosen yet
        app.onNodeWithText(text(R.string.select_video)).performClick()
        app.waitForIdle()
        app.onNodeWithContentDescription("Gallery").performClick()
        val shadow = shadowOf(app.activity)
        // Gallery.openFile reads the URI's last segment as a file name in the cache directory, so
        // this URI leads back to the file just written.
        val picked = Uri.parse("content://media/external/video/media/${file.name}")
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor(text(R.string.upload_video))
    }

    /** The service UploadScreen started, run as the system would. */
    private fun runStartedService(): UploadForegroundService {
        val intent = shadowOf(app.activity.application).nextStartedService
        // Robolectric does not run a started service by itself. This takes the intent the app last
        // started and drives onCreate, then onStartCommand with flags 0 and start id 1, so it must
        // follow the upload click.
        return Robolectric.buildService(UploadForegroundService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun attachProduct(name: String) {
        // The product picture is found as the clickable node beside the label text, since it has
        // no text of its own.
        app.onNode(hasClickAction() and hasAnySibling(hasText("انتخاب محصول"))).performClick() // the product picture
        waitFor("کل محصولات")
        app.onNodeWithText("کل محصولات").performClick()
        waitFor(name)
        app.onNodeWithText(name).performClick()
        app.onNodeWithText(text(R.string.add_product)).performClick()
        waitFor(name)
    }

    @Test
    fun uploadsAVideoWithAProductWhileTheServiceShowsItsNotification() {
        val file = videoFile(200_000)
        pickVideo(file)
        attachProduct("City sneaker")
        // The last text field on the screen is the caption.
        app.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollTo().performTextInput("My new sneakers")
        uploadButton.performScrollTo().assertIsEnabled().performClick()
        val service = runStartedService()
        assertEquals(text(R.string.uploading), shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        app.waitUntil(20_000) { backend.standIn.videos.isNotEmpty() }
        val video = backend.standIn.videos.single()
        assertEquals("My new sneakers", video["caption"])
        assertEquals("pr4", video["shopProductID"])
        // The video's url ends in the media key that media/upload returned, so the stored bytes
        // can be looked up and compared with the 200,000 written.
        val stored = backend.standIn.media[(video["url"] as String).substringAfterLast('/')]!!
        assertEquals(file.length().toInt(), stored.bytes.size)
        assertEquals(100, UploadStateHolder.progress.value) // ProgressRequestBody reported the whole file
        // Waits for the service to stop itself once the upload is done.
        app.waitUntil(5_000) { shadowOf(app.activity.application).nextStoppedService != null }
    }

    @Test
    fun cancellingStopsTheUpload() {
        pickVideo(videoFile(24_000_000))
        synchronized(backend.standIn) { // the stand-in answers nothing meanwhile: the upload stays under way
            uploadButton.performScrollTo().performClick()
            runStartedService()
            waitFor("لغو آپلود")
            app.onNodeWithText("لغو آپلود").performClick()
            app.waitForIdle()
            assertTrue(UploadStateHolder.isCancelled.value)
            // Cancelling both sets UploadStateHolder.isCancelled and sends the service an intent
            // with the CANCEL action.
            assertEquals("in.obrilor.next.upload.CANCEL", shadowOf(app.activity.application).nextStartedService.action)
            app.onNodeWithText("لغو آپلود").assertDoesNotExist()
        }
        // Once the lock is released, any request it held is served. The one-second sleep gives
        // that time, and no video row may come of it.
        Thread.sleep(1000)
        assertTrue(backend.standIn.videos.isEmpty())
        uploadButton.assertIsEnabled()
    }

    @Test
    fun aVideoThatCanNoLongerBeReadFailsAsAnUploadFailure() {
        val file = videoFile(1000)
        pickVideo(file) // the upload button was disabled before a video was chosen
        // Deleted after the pick, so opening it through Gallery.openFile fails when the upload
        // starts.
        file.delete()
        uploadButton.performScrollTo().performClick()
        waitFor("آپلود ناموفق بود")
        app.onNodeWithText("تلاش مجدد برای آپلود").assertExists()
        assertTrue(backend.standIn.videos.isEmpty())
    }

    @Test
    fun aVideoThatCouldNotBeRegisteredIsRegisteredAgainOnRetry() {
        pickVideo(videoFile(1000))
        attachProduct("City sneaker")
        val product = backend.standIn.products.first { it["id"] == "pr4" }
        backend.standIn.products.remove(product) // the shop takes the product down meanwhile: POST videos fails
        uploadButton.performScrollTo().performClick()
        waitFor("ثبت ویدیو ناموفق بود")
        assertEquals(1, backend.standIn.media.size) // the file itself is up
        backend.standIn.products += product
        app.onNodeWithText("تلاش مجدد برای ثبت").performClick()
        app.waitUntil(20_000) { backend.standIn.videos.isNotEmpty() }
        assertEquals(1, backend.standIn.media.size) // only the registration was repeated
    }
}

/** The device's media store as the system picker's answer reaches the app: the test's videos in the cache directory. */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "video/mp4"
    /**
     * Opens the named file read-only, whatever mode is asked. A missing file, as in the
     * deleted-file test, makes ParcelFileDescriptor.open throw FileNotFoundException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}
