/*
 * Gson-mapped shop summary with follower and product counts, a verified flag, and identity and
 * image fields. It is the element type of the list in ShopsResponse.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class ShopResponse {
    /**
     * Every property has a non-null default, so a key missing from the JSON leaves 0, false or an
     * empty string rather than null.
     */
    @SerializedName("followersCount")
    var followersCount: Int = 0

    @SerializedName("productsCount")
    var productsCount: Int = 0

    @SerializedName("verified")
    var verified: Boolean = false

    @SerializedName("id")
    var id: String = ""

    @SerializedName("username")
    var username: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("cover")
    var cover: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("name")
    var name: String = ""

}
