/*
 * Groups search results into lists of users, shop products and shops. Each list starts empty.
 */
package com.example.netwokmodule.model.Output

import java.util.ArrayList

class SearchResponse {
    /**
     * These fields have no SerializedName, so the JSON keys must match the field names exactly.
     */
    var usersRo: ArrayList<UserInfo> = ArrayList()
    var shopProductsPreviewRo: ArrayList<SingleProductResponse> = ArrayList()
    var shopsPreviewRo: ArrayList<ShopResponse> = ArrayList()
}
