/*
 * Wraps the list of provinces under provincesRo and extends ErrorResponse. The list starts empty
 * rather than null.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProvincesResponse : ErrorResponse() {


    @SerializedName("provincesRo")
    var provincesRo: ArrayList<ProvinceResponse> = ArrayList()
}
