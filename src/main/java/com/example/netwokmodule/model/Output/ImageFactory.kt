/*
 * Gson model with url and type, both left null when the JSON omits them.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class ImageFactory {
    @SerializedName("url")
    val url: String? = null
    @SerializedName("type")
    val type: String? = null
}
