/*
 * Streams a content uri into an OkHttp request body in 8 KB chunks, declaring the given mime type
 * and size up front so the length is known before writing.
 */
package `in`.obrilor.next.utils

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class UtilsUriToVideoMultipartRequestBodyClosure internal constructor(
    private val mimeType: String,
    private val fileSize: Long,
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {

    override fun contentType() = mimeType.toMediaType()
    override fun contentLength() = fileSize

    override fun writeTo(sink: BufferedSink) {
        contentResolver.openInputStream(uri)?.use { inputStream ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // read returns -1 at end of stream; each pass writes only the bytesRead filled bytes.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                sink.write(buffer, 0, bytesRead)
            }
        }
    }
}
