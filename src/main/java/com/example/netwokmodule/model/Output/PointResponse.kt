/*
 * Combines a point balance, a coin amount and the list of log entries, on top of the fields of
 * ErrorResponse.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class PointResponse(
    @SerializedName("balance")
    var balance: String = "0",
    @SerializedName("coin")
    var coin: String = "0",
    @SerializedName("pointLogs")
    var pointLogs: List<PointLogItemResponse> = listOf()
):ErrorResponse()
