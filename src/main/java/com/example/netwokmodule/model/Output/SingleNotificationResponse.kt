/*
 * Holds one notification's id, title, text and createdAt, all kept as strings that default to
 * empty; createdAt is not parsed.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class SingleNotificationResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("createdAt")
    var createdAt: String = ""
)
