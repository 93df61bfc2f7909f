/*
 * Describes one point log entry as parsed from JSON. Every field is a String or Boolean with a
 * non-null default, so a missing key leaves "" or false.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class PointLogItemResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("value")
    var value: String = "",
    @SerializedName("isIncreased")
    var isIncreased: Boolean = false,
    @SerializedName("createdAt")
    var createdAt: String = "",
    @SerializedName("updatedAt")
    var updatedAt: String = "",
    @SerializedName("powerType")
    var powerType: String = "",
    @SerializedName("pointType")
    var pointType: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("objectID")
    var objectID: String = ""
)
