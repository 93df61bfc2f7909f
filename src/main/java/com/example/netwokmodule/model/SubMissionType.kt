/*
 * Lists the sub-mission kinds. Gson annotations map each constant to the JSON string it is read
 * from and written as.
 */
package com.example.netwokmodule.model

import com.google.gson.annotations.SerializedName

enum class SubMissionType {

    @SerializedName("REPOST_VIDEO")
    REPOST_VIDEO,

    @SerializedName("PUBLISH_DAILY_ORDERS")
    PUBLISH_DAILY_ORDERS,

    @SerializedName("PUBLISH_COIN_PAID")
    PUBLISH_COIN_PAID,

    @SerializedName("PUBLISH_NFC_PRODUCTS")
    PUBLISH_NFC_PRODUCTS,

    @SerializedName("VIDEO_LIKED_BY_FRIEND")
    VIDEO_LIKED_BY_FRIEND,

    @SerializedName("COMMENT_LIKED_BY_FRIEND")
    COMMENT_LIKED_BY_FRIEND,

    @SerializedName("VIDEO_SELECTED_FROM_REPOSITORY")
    VIDEO_SELECTED_FROM_REPOSITORY,

    /**
     * From here the JSON names are camel-case and differ from the constant names. Renaming a
     * constant keeps the wire value, while editing the annotation changes it.
     */
    @SerializedName("VideoSeen")
    VIDEO_SEEN,

    @SerializedName("VideoShare")
    VIDEO_SHARE,

    @SerializedName("BuyShopProduct")
    BUY_SHOP_PRODUCT,

    @SerializedName("SellShopProduct")
    SELL_SHOP_PRODUCT,

    @SerializedName("ShopProductLike")
    SHOP_PRODUCT_LIKE,

    @SerializedName("ShopProductReview")
    SHOP_PRODUCT_REVIEW,

    @SerializedName("ShopProductSeen")
    SHOP_PRODUCT_SEEN
}
