/*
 * Request body of five nullable ids: SKU, free process, shop, shop product and video, all null
 * until set.
 */
package com.example.netwokmodule.model.input

class AddToBasketFreeProcessBody {
    var SKUID: String?=null
    var freeProcessID: String?=null
    var shopID: String?=null
    var shopProductID: String?=null
    var videoID: String?=null
}
