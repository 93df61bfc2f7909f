/*
 * Holds a nullable list of analytics items under pointViewsRo and extends ErrorResponse.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PowerAnalyticsResponse:ErrorResponse() {
    /**
     * The list and each of its elements may be null, so readers must check both levels.
     */
    @SerializedName("pointViewsRo")
    var pointViewsRo: ArrayList<PowerAnalyticsItemResponse?>? = null
}
