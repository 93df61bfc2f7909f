/*
 * Gson-mapped product detail that bundles skus, videos, descriptions, attributes and optional shop
 * info with numeric and flag fields. Every parameter has a default, so absent keys fall back to
 * empty lists, empty strings, zero or false.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class ShopProductsResponse(
    @SerializedName("skus")
    val skus: List<Skus> = emptyList(),
    @SerializedName("videos")
    val videos: List<VideoResponse> = emptyList(),
    @SerializedName("descriptions")
    val descriptions: List<Description> = emptyList(),
    @SerializedName("attributes")
    val attributes: List<Attribute> = emptyList(),
    @SerializedName("id")
    val id: String = "",
    @SerializedName("shopInfo")
    val shopInfo: ShopInfoResponse? = null,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("sellerDescription")
    val sellerDescription: String = "",
    @SerializedName("helpNeed")
    var helpNeed:Int=0,
    @SerializedName("choose")
    val choose: Int = 0,
    @SerializedName("rating")
    val rating: Int = 0,
    @SerializedName("coin")
    val coin: Double=0.0,
    @SerializedName("commentsCount")
    val commentsCount: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("length")
    val length: Int = 0,
    @SerializedName("isLottery")
    val isLottery: Boolean=false,
    @SerializedName("isFree")
    val isFree: Boolean=false,

)
