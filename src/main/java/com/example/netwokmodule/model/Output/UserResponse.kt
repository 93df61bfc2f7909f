/*
 * Wraps one optional user and a token string from a Gson-parsed response.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class UserResponse : ErrorResponse() {

    @SerializedName("user")
    var user: UserInfo? = null

    @SerializedName("token")
    var token: String = ""



}
