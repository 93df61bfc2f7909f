/*
 * Builds the upload parts for a picked video or image from its URI and names the file with the
 * given time string. Any other message type throws IllegalArgumentException.
 */
package `in`.obrilor.next.viewmodel

import android.net.Uri
import com.example.netwokmodule.model.MessageType

internal class MessageThreadViewModelStartMediaUploadClosure(
    private val messageType: MessageType,
    private val viewModel: MessageThreadViewModel,
    private val uri: Uri,
    private val timeNow: String,
) : suspend () -> PreparedUpload {
    override suspend fun invoke(): PreparedUpload = when (messageType) {
        MessageType.VIDEO -> {
            // A failed video conversion stops preparation with an exception, but a missing
            // thumbnail only leaves cover null.
            val body = viewModel.utils.uriToVideoMultipart(viewModel.context, uri) ?: throw Exception("Video error")
            val cover = viewModel.utils.getVideoThumbnail(viewModel.context, uri)?.let {
                viewModel.utils.bitmapToMultipart(it, "cover.png")
            }
            // For a timeNow of "123" this gives the name "video_123.mp4".
            PreparedUpload(body.body, "video_$timeNow.mp4", cover = cover)
        }
        MessageType.IMAGE ->
            PreparedUpload(viewModel.uriToRequestBody(uri, "image/jpeg"), "image_$timeNow.jpg")
        else -> throw IllegalArgumentException("Unsupported media type: $messageType")
    }
}
