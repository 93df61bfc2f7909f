/*
 * Stateless helpers for the app. Date strings are first read by toInstantOrNull, then normalised,
 * compared or shown as Solar Hijri dates. Numbers are shortened for display, and text is sent to
 * the clipboard or to an SMS composer. Media helpers query MediaStore for gallery items, decode
 * bitmaps and build OkHttp multipart parts named "file"; video parts stream through
 * UtilsUriToVideoMultipartRequestBodyClosure. getCroppedBitmap packs the preview's box size and
 * pan offset into two Longs and runs CropAndSaveImage on the IO dispatcher.
 */
package `in`.obrilor.next.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize
import com.example.netwokmodule.model.MessageType
import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia
import `in`.obrilor.next.ui.model.enums.CropShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import saman.zamani.persiandate.PersianDate
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import kotlin.math.abs

/**
 * 80 × 1024 × 1024 = 83,886,080 bytes.
 */
const val MAX_ATTACHMENT_SIZE_BYTES = 80L * 1024 * 1024 // 80 MB

class Utils {

    /** Normalises a server or local date string to an ISO-8601 instant; leaves it as is when it can't be read. */
    fun timeFromDate(date: String): String = date.toInstantOrNull()?.toString() ?: date

    /**
     * Compares calendar dates in the device's current time zone, so 23:30 and 00:30 local time
     * give false even though they are only an hour apart.
     */
    fun isSameDay(first: Instant, second: Instant): Boolean {
        val zone = ZoneId.systemDefault()
        return first.atZone(zone).toLocalDate() == second.atZone(zone).toLocalDate()
    }

    /** Solar Hijri date of [date], e.g. "1403/05/12"; empty when the date can't be read. */
    fun convertToJalali(date: String): String {
        val persianDate = date.toInstantOrNull()?.let { PersianDate(it.toEpochMilli()) } ?: return ""
        // %02d pads month and day to two digits but leaves the year unpadded, so year 1403, month
        // 5, day 3 gives "1403/05/03".
        return "%d/%02d/%02d".format(persianDate.shYear, persianDate.shMonth, persianDate.shDay)
    }

    /** Solar Hijri date of [date] with the month's name, e.g. "12 مرداد 1403"; empty when the date can't be read. */
    fun convertToJalaliDateString(date: String): String {
        val persianDate = date.toInstantOrNull()?.let { PersianDate(it.toEpochMilli()) } ?: return ""
        // Unlike convertToJalali, the day is not padded here, and monthName() supplies the month's
        // name from the PersianDate library.
        return "${persianDate.shDay} ${persianDate.monthName()} ${persianDate.shYear}"
    }

    /**
     * Java's \d matches only ASCII 0-9 by default, so "09123456789" passes while "+989123456789",
     * Persian digits or numbers with spaces fail.
     */
    fun isValidPhone(phone: String): Boolean = Regex("^09\\d{9}$").matches(phone)

    /** 1250 -> "1.3K", 2000000 -> "2M"; text that isn't a number is returned unchanged. */
    fun formatCompact(value: String): String {
        // The trimmed text must parse as a Double, so forms like " 42 " or "1e3" are accepted;
        // anything else comes back as the original, untrimmed text.
        val number = value.trim().toDoubleOrNull() ?: return value
        // Thresholds use the absolute value, so negatives scale too: -1500000 becomes -1.5 with
        // "M", and 2500 becomes 2.5 with "K".
        val (scaled, suffix) = when {
            abs(number) >= 1e9 -> number / 1e9 to "B"
            abs(number) >= 1e6 -> number / 1e6 to "M"
            abs(number) >= 1e3 -> number / 1e3 to "K"
            else -> number to ""
        }
        // Formatting a positive number drops a leading "+", so it is added back here; a minus sign
        // comes from DecimalFormat itself.
        val sign = if (value.trim().startsWith("+")) "+" else ""
        // Locale.US keeps a dot as separator and Latin digits on any device locale; "#.#" shows at
        // most one decimal and drops a trailing zero, so 2.0 prints as "2".
        return sign + DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(scaled) + suffix
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets a null label and replaces whatever the primary clip held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun shareToSMS(context: Context, text: String) {
        // "smsto:" with no number opens an SMS composer without a recipient; NEW_TASK lets this
        // start from a context that isn't an activity.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            .putExtra("sms_body", text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun getMediaType(context: Context, uri: Uri): MessageType? {
        // A uri the resolver has no type for gives null, the same as a type that is neither image
        // nor video.
        val mimeType = context.contentResolver.getType(uri) ?: return null
        return when {
            mimeType.startsWith("image/") -> MessageType.IMAGE
            mimeType.startsWith("video/") -> MessageType.VIDEO
            else -> null
        }
    }

    /** Every image and video of the device, newest first. */
    suspend fun getAllGalleryMedia(context: Context): List<GalleryMedia> = withContext(Dispatchers.IO) {
        // The order of these columns fixes the cursor indexes read below: 0 id, 1 media type, 2
        // bucket name, 3 duration.
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION
        )
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (" +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        val media = mutableListOf<GalleryMedia>()
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), projection, selection, null,
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val isVideo = cursor.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                val baseUri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // MediaStore gives milliseconds; integer division yields whole seconds, so 125400
                // ms becomes 125 s, shown as "2:05".
                val duration = if (isVideo) cursor.getLong(3) / 1000 else null
                media += GalleryMedia(
                    uri = ContentUris.withAppendedId(baseUri, id),
                    isVideo = isVideo,
                    bucketName = cursor.getString(2) ?: "Recents",
                    duration = duration?.let { "%d:%02d".format(it / 60, it % 60) }
                )
            }
        }
        // A null cursor from the query leaves the list empty instead of failing.
        media
    }

    /**
     * Any exception, or a stream that can't be opened, yields null; the image is decoded at full
     * resolution.
     */
    fun uriToBitmap(context: Context, uri: Uri): Bitmap? = runCatching {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()

    fun bitmapToMultipart(bitmap: Bitmap, fileName: String = "image.png"): MultipartBody.Part {
        // The whole PNG is held in memory as bytes; PNG is lossless, so the quality value of 100
        // has no effect.
        val bytes = ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
        return MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody("image/png".toMediaType()))
    }

    /** Streams the video at [uri] as the "file" part, without loading it into memory. */
    fun uriToVideoMultipart(context: Context, uri: Uri): MultipartBody.Part? {
        val contentResolver = context.contentResolver
        // Without a known type the body falls back to "video/mp4", while the part's file name is
        // "video.mp4" in every case.
        val mimeType = contentResolver.getType(uri) ?: "video/mp4"
        // statSize becomes the body's content length; if the descriptor can't be opened, null is
        // returned before any body is made.
        val fileSize = runCatching { contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } }.getOrNull()
            ?: return null
        // The body opens the stream only when OkHttp writes it, so nothing is read here.
        val body = UtilsUriToVideoMultipartRequestBodyClosure(mimeType, fileSize, contentResolver, uri)
        return MultipartBody.Part.createFormData("file", "video.mp4", body)
    }

    fun getVideoThumbnail(context: Context, uri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start; any failure
            // gives null.
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /** Crops the part of the image under the crop box of the zoomed and panned preview; returns the saved file's uri. */
    suspend fun getCroppedBitmap(
        context: Context,
        uri: Uri,
        scale: Float,
        offset: Offset,
        cropShape: CropShape,
        cropFraction: Float,
        boxSizePx: IntSize,
        outputSizePx: Int = 1080
    ): Uri {
        // Width goes into the top 32 bits and height into the low 32; 1080×720 packs as (1080 shl
        // 32) or 720, and CropAndSaveImage shifts and masks to recover them.
        val packedSize = (boxSizePx.width.toLong() shl 32) or (boxSizePx.height.toLong() and 0xFFFFFFFFL)
        // Raw float bits keep the exact offsets; the mask stops a negative y, whose sign bit is
        // set, from sign-extending over x's bits.
        val packedOffset = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
        // CropAndSaveImage is itself a suspend (CoroutineScope) -> Uri, so it serves as the block,
        // and the decode, crop and file write all run on IO.
        return withContext(
            Dispatchers.IO,
            CropAndSaveImage(context, uri, packedSize, packedOffset, scale, cropFraction, outputSizePx, cropShape)
        )
    }
}

/** Reads an ISO-8601 instant, or the "EEE MMM dd yyyy HH:mm:ss 'GMT'Z" form the chat uses. */
fun String.toInstantOrNull(): Instant? {
    if (isBlank()) return null
    // ISO-8601 with a zone, such as "2024-08-02T10:15:30Z", is tried first; SimpleDateFormat then
    // parses from the start and ignores any trailing text, and Z reads offsets like "+0330".
    return runCatching { Instant.parse(this) }.getOrNull()
        ?: runCatching { SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.US).parse(this)?.toInstant() }.getOrNull()
}

/** The id as it goes into a share link's path. */
fun String?.toShareLinkId(): String = Uri.encode(orEmpty())

/** Moves the content down at 1/[parallaxOffset] of the list's scroll while the list's first item is on screen. */
fun Modifier.parallaxLazyModifier(listState: LazyListState, parallaxOffset: Int): Modifier = graphicsLayer {
    // A 300 px scroll with parallaxOffset 2 shifts the content by 150 px; once the first item
    // scrolls away, the translation drops back to 0.
    translationY = if (listState.firstVisibleItemIndex == 0) {
        listState.firstVisibleItemScrollOffset / parallaxOffset.toFloat()
    } else 0f
}
