/*
 * Gson model holding FollowerResponse entries under "followsRo" and a count, which is decoded
 * independently of the list size.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class FollowersResponse(
    @SerializedName("followsRo")
    var followsRo: List<FollowerResponse> = listOf(),
    @SerializedName("count")
    var count: Int = 0
) : ErrorResponse()
