/*
 * Gson model of one follow entry: two IDs, optional shop, factory and user info, and a flag.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class FollowerResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("followingID")
    var followingID: String? = null,
    @SerializedName("followerID")
    var followerID: String? = null,
    @SerializedName("shopInfo")
    var shopInfo: ShopInfoResponse? = null,
    @SerializedName("factoryInfo")
    var factoryInfo: FactoryInfo? = null,
    @SerializedName("userInfo")
    var userInfo: UserInfo = UserInfo(),
    @SerializedName("isFollow")
    var isFollow: Boolean = false
)
