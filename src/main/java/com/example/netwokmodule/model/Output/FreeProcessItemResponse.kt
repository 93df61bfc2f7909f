/*
 * Gson maps one free-process record onto this data class, with its nested help entries, shop, SKU,
 * user and shop-product objects, plus the members inherited from ErrorResponse. Every property has
 * a default, so Kotlin emits a no-argument constructor, and keys missing from the JSON keep those
 * defaults.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * downloadIsDone has no annotation, so Gson reads and writes it under its own field name.
 */
data class FreeProcessItemResponse(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("userID")
    var userID: String = "",

    @SerializedName("SKUID")
    var SKUID: String = "",

    @SerializedName("shopID")
    var shopID: String = "",

    @SerializedName("price")
    var price: String = "",

    @SerializedName("videoID")
    var videoID: String = "",

    @SerializedName("winnerDescription")
    var winnerDescription: String = "",

    @SerializedName("createdAt")
    var createdAt: String = "",

    @SerializedName("expiredAt")
    var expiredAt: String = "",

    @SerializedName("referral")
    var referral: String = "",

    @SerializedName("helps")
    var helps: List<HelpResponse> = listOf(),

    @SerializedName("shopInfo")
    var shopInfo: ShopInfoResponse? = null,

    @SerializedName("skuInfo")
    var skuInfo: Skus? = null,

    @SerializedName("userInfo")
    var userInfo: UserInfo? = null,

    @SerializedName("shopProduct")
    var shopProduct: ShopProductsResponse = ShopProductsResponse(),

    var downloadIsDone: Boolean = false

) : ErrorResponse()
