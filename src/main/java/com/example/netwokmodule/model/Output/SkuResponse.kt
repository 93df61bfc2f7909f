/*
 * Gson model for a response holding a Skus list, plus ErrorResponse fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class SkuResponse : ErrorResponse() {
    @SerializedName("skus")
    var skus: ArrayList<Skus> = ArrayList<Skus>()
}
