/*
 * Serializable error status mapped by Gson; statusCode stays 200 and hasError stays false when the
 * parsed JSON omits them.
 */
package com.example.netwokmodule.baseServer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ErrorResponse : Serializable {

    @SerializedName("statusCode")
    var statusCode : Int = 200
    var hasError : Boolean = false
    var errorMassage : String? = null

}
