/*
 * Read-only mapping of a mission: id, title and description strings, an optional MissionCategory,
 * and a Double value that defaults to 0.0 when the key is missing.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.model.MissionCategory
import com.google.gson.annotations.SerializedName

data class SingleMissionResponse(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("category")
    val category: MissionCategory? = null,
    @SerializedName("value")
    val value: Double = 0.0
)
