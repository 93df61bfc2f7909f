/*
 * Describes one order line read through Gson: its shop, product, SKU, video, quantity, item price,
 * and gift and free flags.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson keeps these values for keys the JSON omits; only
 * shopProductID and shopProductInfo are declared nullable.
 */
data class OrderItemResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("shopID")
    var shopID: String = "",
    @SerializedName("shopProductID")
    var shopProductID: String? = null,
    @SerializedName("shopProductInfo")
    var shopProductInfo: ShopProductsResponse? = null,
    @SerializedName("image")
    var image: String = "",
    @SerializedName("SKUID")
    var SKUID: String = "",
    @SerializedName("videoID")
    var videoID: String = "",
    @SerializedName("updatedAt")
    var updatedAt: String = "",
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("itemPrice")
    var itemPrice: Int = 0,
    @SerializedName("isGift")
    var isGift: Boolean = false,
    @SerializedName("isFree")
    var isFree: Boolean = false,

)
