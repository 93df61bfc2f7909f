/*
 * Holds one mission log entry read through Gson: its sub-mission type, title, description, a
 * numeric value, the related user and video, and string timestamps.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.model.SubMissionType
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson leaves omitted
 * keys at these values; the key objectID maps to objectId.
 */
data class MissionLog(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("subMissionType")
    val subMissionType: SubMissionType? = null,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("objectID")
    val objectId: String = "",
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("userInfo")
    val userInfo: UserInfo = UserInfo(),
    @SerializedName("videoInfo")
    val videoInfo: VideoItemResponse = VideoItemResponse(),
    @SerializedName("objectType")
    val objectType: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("updatedAt")
    val updatedAt: String = "",
)
