/*
 * Gson response that wraps the gift items found under the key giftsRo.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class GiftResponse : ErrorResponse() {

    /**
     * Null, not empty, when absent.
     */
    @SerializedName("giftsRo")
    var giftsRo: ArrayList<GiftItemResponse>? = null
}
