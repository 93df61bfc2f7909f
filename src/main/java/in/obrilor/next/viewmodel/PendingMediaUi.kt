/*
 * Shows how local media looks while it uploads, including its progress and whether the upload
 * failed.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.MessageType

data class PendingMediaUi(
    val localUri: String,
    val type: MessageType,
    val waveform: List<Int>? = null,
    val durationMs: Long? = null,
    val uploadProgress: Float?,
    val uploadFailed: Boolean = false
)
