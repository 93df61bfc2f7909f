/*
 * Gson model for one entry of FreeProcessItemResponse.helps; it has no ErrorResponse fields.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class HelpResponse {

    @SerializedName("userInfo")
    var userInfo: UserInfo? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("userID")
    var userID: String = ""

    /**
     * Kept as a string, so callers must parse any number.
     */
    @SerializedName("price")
    var price: String = ""

    @SerializedName("createdAt")
    var createdAt: String = ""

}
