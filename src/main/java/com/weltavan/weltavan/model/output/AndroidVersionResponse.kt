/*
 * Gson-mapped reply with new, type and url, defaulting to false, false and empty when the JSON
 * omits them.
 */
package com.weltavan.weltavan.model.output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class AndroidVersionResponse(
    @SerializedName("new")
    var new: Boolean = false,
    @SerializedName("type")
    var type: Boolean = false,
    @SerializedName("url")
    var url: String = ""
) : ErrorResponse()
