/*
 * Lists chat message kinds. Each SerializedName equals its constant's name, so Gson maps each kind
 * to that same string.
 */
package com.example.netwokmodule.model

import com.google.gson.annotations.SerializedName

enum class MessageType {
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("VIDEO")
    VIDEO,
    @SerializedName("IMAGE")
    IMAGE,
    @SerializedName("VOICE")
    VOICE,
    @SerializedName("LINK")
    LINK
}
