/*
 * Holds a shop profile as Gson reads it. It has id, name and username, description, image and
 * cover strings, status, the follower count, the isFollow flag and the owner's UserInfo, which
 * stays null when the key is absent. Missing string keys keep empty defaults.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class ShopInfoResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("cover")
    var cover: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("followersCount")
    var followersCount: Int = 0,
    @SerializedName("isFollow")
    var isFollow: Boolean = false,
    @SerializedName("ownerInfo")
    var ownerInfo: UserInfo? = null
)
