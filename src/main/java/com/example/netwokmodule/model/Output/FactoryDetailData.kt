/*
 * One key/value string pair, the element type of FactoryData.factoryData.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class FactoryDetailData {
    @SerializedName("key")
    val key: String? = null
    @SerializedName("value")
    val value: String? = null
}
