/*
 * Describes one video as Gson reads it from JSON: who posted it, its linked shop product, its
 * counts, the viewer's like and follow flags, media URLs and tags. Extending ErrorResponse adds
 * that class's fields to the same object.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class VideoItemResponse(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("VTI")
    var VTI: String = "",

    @SerializedName("userID")
    var userID: String = "",

    @SerializedName("userInfo")
    var userInfo: UserInfo? = null,

    @SerializedName("shopProductID")
    var shopProductID: String = "",

    @SerializedName("shopProductInfo")
    var shopProductInfo: ShopProductInfo? = null,

    @SerializedName("commentsCount")
    var commentsCount: Int = 0,

    @SerializedName("likeCount")
    var likeCount: Int = 0,

    @SerializedName("seen")
    var seen: Int = 0,

    @SerializedName("url")
    var url: String = "",

    @SerializedName("caption")
    var caption: String = "",

    @SerializedName("reposterID")
    var reposterID: String = "",

    @SerializedName("isLike")
    var isLike: Boolean = false,

    @SerializedName("isMissionStarted")
    var isMissionStarted: Boolean = false,

    @SerializedName("isFollow")
    var isFollow: Boolean = false,

    var innerReferral: String? = null,

    @SerializedName("type")
    var type: String = "",

    @SerializedName("cover")
    var cover: String = "",

    @SerializedName("tags")
    var tags: ArrayList<String> = ArrayList(),

    var animationFinger: Boolean = false,
    var showAttach: Boolean = false,
    var idFreeShop: String = "",
    var skuFreeShopProduct: String = "",
    var referral: String = ""
):ErrorResponse()
