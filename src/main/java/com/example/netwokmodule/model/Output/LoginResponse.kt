/*
 * Login result: token defaults to empty, and user stays null when absent.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class LoginResponse {
    @SerializedName("token")
    var token = ""
    @SerializedName("user")
    var user: UserInfo?=null
}
