/*
 * Gson model of a video that holds only its id and URL.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class VideoResponse {
    /**
     * Private setters make both read-only to callers, and either stays null when its key is
     * absent.
     */
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set
}
