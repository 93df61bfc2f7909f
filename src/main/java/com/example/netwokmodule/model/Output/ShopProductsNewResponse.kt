/*
 * Gson-mapped page of product previews with a count and a message, with error fields inherited
 * from ErrorResponse.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class ShopProductsNewResponse:ErrorResponse() {

    @SerializedName("shopProductsPreviewRo")
    var shopProductsPreviewRo: ArrayList<SingleProductResponse> = ArrayList()

    /**
     * Defaults to 1, not 0, when the reply omits count.
     */
    @SerializedName("count")
    var count: Int = 1

    @SerializedName("message")
    var message: String = ""

}
