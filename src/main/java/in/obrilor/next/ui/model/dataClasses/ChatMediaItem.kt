/*
 * Pairs a chat media URL with its MessageType and a String key.
 */
package `in`.obrilor.next.ui.model.dataClasses

import com.example.netwokmodule.model.MessageType

data class ChatMediaItem(
    val key: String,
    val url: String,
    val type: MessageType
)
