/*
 * Plain mutable class whose strings start null, while the nullable quantity starts at zero rather
 * than null.
 */
package com.example.netwokmodule.model.input

class CreateBasketBody {
    var shopProductID:String?=null
    var SKUID:String?=null
    var freeProcessID:String?=null
    var shopID:String?=null
    var quantity:Int?=0
}
