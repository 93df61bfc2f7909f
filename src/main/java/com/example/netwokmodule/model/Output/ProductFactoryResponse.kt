/*
 * Carries a product count and a list of product entries, both nullable, and extends ErrorResponse.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProductFactoryResponse:ErrorResponse() {
    /**
     * The count is read separately and is not derived from the size of productsRo, so the two can
     * disagree.
     */
    @SerializedName("count")
    var count: Int? = null

    @SerializedName("productsRo")
    var productsRo: ArrayList<SingleProductInventoryResponse?>? = null
}
