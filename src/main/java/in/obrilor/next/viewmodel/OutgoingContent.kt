/*
 * Lists the four kinds of content that can be sent: text, an image, a video or a recorded voice
 * clip.
 */
package `in`.obrilor.next.viewmodel

import android.net.Uri
import `in`.obrilor.next.ui.model.dataClasses.RecordedAudio

sealed class OutgoingContent {
    data class Text(val text: String) : OutgoingContent()
    data class Image(val uri: Uri) : OutgoingContent()
    data class Video(val uri: Uri) : OutgoingContent()
    data class Voice(val audio: RecordedAudio) : OutgoingContent()
}
