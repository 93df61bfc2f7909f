/*
 * Gson-mapped product record that ties a product to its shop and factory identifiers. Coin and
 * skus are kept private behind explicit getter and setter methods instead of Kotlin properties.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class ShopProductInfo {

    /**
     * The lateinit fields here are only filled by Gson or a caller, so reading one whose key was
     * absent from the JSON throws UninitializedPropertyAccessException.
     */
    @SerializedName("shopInfo")
    lateinit var shopInfo: ShopInfoResponse

    @SerializedName("factoryID")
    lateinit var factoryID: String

    @SerializedName("productID")
    lateinit var productID: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("shopID")
    lateinit var shopID: String

    @SerializedName("coin")
    private var coin: Int = 0
    fun getCoin(): Int {
        return coin
    }

    fun setCoin(coin: Int) {
        this.coin = coin
    }

    /**
     * Stays null when the reply has no skus key, so callers of getSkus must handle null.
     */
    @SerializedName("skus")
    private var skus: ArrayList<Skus>? = null
    fun getSkus(): java.util.ArrayList<Skus>? {
        return skus
    }

    fun setSkus(skus: java.util.ArrayList<Skus>?) {
        this.skus = skus
    }

}
