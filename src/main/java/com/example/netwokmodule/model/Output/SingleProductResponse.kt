/*
 * Holds one product that Gson parses from JSON. Each @SerializedName maps a JSON key onto a
 * constructor property, and the class also inherits whatever ErrorResponse declares. Nested lists
 * and objects reuse other response types such as Skus, Attribute and ShopInfoResponse.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these values. PriceToman and activeItem carry no annotation, so Gson matches
 * them by their own names. The var properties can be changed after parsing.
 */
data class SingleProductResponse(
    @SerializedName("videos") val videos: List<VideoResponse>? = null,
    @SerializedName("skus") var skus: ArrayList<Skus> = ArrayList<Skus>(),
    @SerializedName("descriptions") val descriptions: ArrayList<Description> =
        ArrayList<Description>(),
    @SerializedName("attributes") var attributes: ArrayList<Attribute> = ArrayList<Attribute>(),
    @SerializedName("boxes") val boxes: List<Box>? = null,
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("factoryID") val factoryID: String = "",
    @SerializedName("productID") val productID: String = "",
    @SerializedName("sellerDescription") val sellerDescription: String = "",
    @SerializedName("category") var category: ServiceCategoryResponse? = null,
    @SerializedName("isFree") val isFree: Boolean = false,
    @SerializedName("isLike") var isLike: Boolean = false,
    @SerializedName("isLottery") val isLottery: Boolean = false,
    @SerializedName("helpNeed") val helpNeed: Int = 0,
    @SerializedName("coin") val coin: Int = 0,
    @SerializedName("rating") val rating: Int = 0,
    @SerializedName("choose") val choose: Int = 0,
    @SerializedName("commentsCount") val commentsCount: Int = 0,
    @SerializedName("shopInfo") var shopInfo: ShopInfoResponse? = null,
    @SerializedName("shopID") var shopID: String = "",
    @SerializedName("length") val length: Long? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("cnName") val cnName: String = "",
    @SerializedName("factoryInfo") val factoryInfo: SingleProductFactoryInfoResponse? = null,

    var PriceToman: String = "",
    var activeItem: Boolean = false
) : ErrorResponse()
