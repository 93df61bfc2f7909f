/*
 * Holds one content block tied to shopProductID: an optional image, title or video, plus a
 * paragraph. It implements Serializable, so it can pass through Java serialization.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Description : ErrorResponse(), Serializable {

    @SerializedName("image")
    var image: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("video")
    var video: String? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("shopProductID")
    var shopProductID: String = ""

    @SerializedName("paragraph")
    var paragraph: String = ""

}
