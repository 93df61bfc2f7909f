/*
 * Plain class of four nullable fields, quantity included, all null until they are set.
 */
package com.example.netwokmodule.model.input

class CreateOrderGiftItemsBody {
    var shopID: String?=null
    var SKUID: String?=null
    var shopProductID: String?=null
    var quantity: Int?=null
}
