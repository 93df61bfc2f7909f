/*
 * Top-level Gson model of one factory, combining flat identity and address strings with nested
 * FactoryData and FactoryDetail objects and lists. Gson fills these val fields by reflection, so
 * they are read-only only to Kotlin code.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class FactoryInfo {
    @SerializedName("id")
    val id: String? = null
    @SerializedName("username")
    val username: String? = null
    @SerializedName("owner")
    val owner: String? = null
    @SerializedName("name")
    val name: String? = null
    @SerializedName("descValue")
    val descValue: String? = null
    @SerializedName("factoryAddress")
    val factoryAddress: String? = null
    /**
     * Decoded separately from the top-level name and descValue, so both sets are read
     * independently from the JSON.
     */
    @SerializedName("factoryInfo")
    val factoryInfo: FactoryData? = null
    @SerializedName("factoryDetail")
    val factoryDetail: FactoryDetail? = null
    @SerializedName("factoryFile")
    val factoryFile: FactoryDetail? = null
    @SerializedName("cooperationMethod")
    val cooperationMethod: List<CooperationMethod>? = null
    @SerializedName("productionLine")
    val productionLine: ProductionLine? = null
    @SerializedName("images")
    val images: List<Image>? = null
}
