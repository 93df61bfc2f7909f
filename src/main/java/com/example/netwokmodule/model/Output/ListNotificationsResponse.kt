/*
 * Gson response with SingleNotificationResponse items and a count that defaults to 0.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Data class equality and hashCode use only these two properties, not the inherited ErrorResponse
 * fields.
 */
data class ListNotificationsResponse(
    @SerializedName("notificationsRo")
    var notificationsRo: List<SingleNotificationResponse> = listOf(),
    @SerializedName("count")
    var count: Int = 0
): ErrorResponse()
