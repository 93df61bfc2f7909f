/*
 * Decodes a message's extraData JSON in place, filling voice fields or cover by messageType.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.model.MessageType
import org.json.JSONObject

fun MessageResponse.parseExtraData() {
    // Blank or malformed JSON returns early and leaves earlier values unchanged.
    val json = extraData.takeIf { it.isNotBlank() }?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return

    when (messageType) {
        MessageType.VOICE -> {
            durationMs = json.optLong("duration")
            waveform = buildList {
                val arr = json.optJSONArray("waveForm")
                if (arr != null) {
                    for (i in 0 until arr.length()) add(arr.optInt(i))
                }
            }
        }
        else -> {
            // optString yields an empty string, not null, when cover is absent.
            cover = json.optString("cover")
        }
    }
}
