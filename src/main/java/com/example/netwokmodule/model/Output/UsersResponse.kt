/*
 * Wraps a Gson-parsed user list and count; absent keys leave an empty list and zero.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class UsersResponse(

    @SerializedName("usersRo")
    var usersRo: List<UserInfo> = emptyList(),
    @SerializedName("count")
    val count: Int = 0
) : ErrorResponse()
