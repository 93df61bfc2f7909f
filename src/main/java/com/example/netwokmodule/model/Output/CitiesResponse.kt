/*
 * Wraps the citiesRo list of ProvinceResponse entries, which starts empty, as an ErrorResponse
 * subtype.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class CitiesResponse : ErrorResponse() {
    @SerializedName("citiesRo")
    var citiesRo: ArrayList<ProvinceResponse> = ArrayList()
}
