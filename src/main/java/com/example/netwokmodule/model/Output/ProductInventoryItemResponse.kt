/*
 * Models one product from JSON: nullable ids and name, factory info, and lists of attributes,
 * descriptions and SKUs that start empty. It extends ErrorResponse.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProductInventoryItemResponse:ErrorResponse() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("factoryID")
    var factoryID: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("factoryInfo")
    var factoryInfo: FactoryInfo? = null

    /**
     * This field has no SerializedName, so Gson matches it by its own field name. If that key is
     * missing, it stays the empty string.
     */
    var PriceToman: String = ""

    /**
     * These lists start empty rather than null, but their elements are nullable, so loops must
     * skip null entries.
     */
    @SerializedName("attributes")
    var attributes: ArrayList<Attribute?> = ArrayList()

    @SerializedName("descriptions")
    var descriptions: ArrayList<Description?> = ArrayList()

    @SerializedName("skus")
    var skus: ArrayList<Skus?> = ArrayList()
}
