/*
 * Gson target for six factory figures, each kept as a nullable string exactly as sent; keys
 * missing from the JSON stay null.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class FactoryDetail {
    @SerializedName("responseRate")
    val responseRate: String? = null
    @SerializedName("returnRate")
    val returnRate: String? = null
    @SerializedName("intention")
    val intention: String? = null
    @SerializedName("fulfillment")
    val fulfillment: String? = null
    @SerializedName("contracts")
    val contracts: String? = null
    @SerializedName("grade")
    val grade: String? = null
}
