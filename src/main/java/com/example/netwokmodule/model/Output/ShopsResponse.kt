/*
 * Gson-mapped page of shop summaries plus a count, with error fields inherited from ErrorResponse.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class ShopsResponse:ErrorResponse() {

    @SerializedName("shopsPreviewRo")
    var shopsPreviewRo: ArrayList<ShopResponse> = ArrayList()

    /**
     * Defaults to 1 when count is absent, the same as in ShopProductsNewResponse.
     */
    @SerializedName("count")
    var count: Int = 1

}
