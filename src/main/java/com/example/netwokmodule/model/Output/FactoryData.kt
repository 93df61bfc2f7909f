/*
 * Gson-mapped holder for a factory's descriptive text, its name and a list of key/value detail
 * entries.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class FactoryData {
    @SerializedName("descValue")
    var descValue: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("factoryData")
    val factoryData: List<FactoryDetailData>? = null
}
