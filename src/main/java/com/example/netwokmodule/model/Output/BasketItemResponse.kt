/*
 * Holds one basket entry read by Gson, with each field bound to its JSON key; a missing key leaves
 * that field null.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class BasketItemResponse {
    @SerializedName("buyerID")
    var buyerID: String? = null

    @SerializedName("quantity")
    var quantity: Int? = null

    @SerializedName("itemPrice")
    var itemPrice: Int? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("SKUID")
    var SKUID: String? = null

    @SerializedName("shopProductID")
    var shopProductID: String? = null

    @SerializedName("shopID")
    var shopID: String? = null

    @SerializedName("updatedAt")
    var updatedAt: String? = null

    /**
     * Nested product details, which stay null when the key is absent.
     */
    @SerializedName("shopProductInfo")
    var shopProductInfo: ShopProductInfo? = null

    /**
     * Non-null, so a missing key keeps the false set when the no-argument constructor runs.
     */
    @SerializedName("isFree")

    var isFree: Boolean = false
}
