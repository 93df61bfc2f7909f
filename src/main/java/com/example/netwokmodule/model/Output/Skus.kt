/*
 * Gson maps a JSON SKU object onto this model, alongside whatever ErrorResponse carries. Every
 * property has a default, so a missing key keeps that default: minBuy stays 1 and price stays "0"
 * when absent.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Variations
import com.google.gson.annotations.SerializedName

class Skus : ErrorResponse() {
    @SerializedName("id")
    val id: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("price")
    var price: String = "0"
    @SerializedName("purchasePrice")
    var purchasePrice: String = ""
    @SerializedName("stock")
    var stock: String = ""
    @SerializedName("SKU")
    val SKU: String = ""
    @SerializedName("UPC")
    val UPC: String = ""
    @SerializedName("cnName")
    val cnName: String = ""
    /**
     * The private setter leaves Gson's reflection as the only writer from outside this class, and
     * quantity below works the same way.
     */
    @SerializedName("amountCommission")
    var amountCommission: Int = 0
        private set

    @SerializedName("minBuy")
    val minBuy: Int = 1

    @SerializedName("isDefault")
    val isDefault: Boolean = false

    @SerializedName("quantity")
    var quantity: Int = 0
        private set

    @SerializedName("variations")
    var variations: ArrayList<Variations> = arrayListOf()

    @SerializedName("images")
    var images: ArrayList<Image> = arrayListOf()

    @SerializedName("videos")
    var videos: ArrayList<VideoResponse> = arrayListOf()

    /**
     * This property has no annotation, so its JSON key follows the Gson instance's field naming
     * policy.
     */
    var nameProduct: String = ""
}
