/*
 * Mutable model for one product variation. It holds SKU identifiers, an optional size list, and
 * price, stock and coin as strings defaulting to "0"; images start empty.
 */
package com.example.netwokmodule.model

import com.example.netwokmodule.model.Output.Image
import java.util.ArrayList

class Variations {
    var idSku: String? = null
    var Sizes: ArrayList<SizezVariations>? = null
    var Active: Boolean = false
    var cnValue: String? = null
    var price:String="0"
    var stock:String="0"
    var coin:String="0"
    var images:ArrayList<Image> = ArrayList()
    var name:String=""
    var value:String=""
    var nameColor:String=""
    var skuName:String=""
    var skuMainName:String=""
    var skuID:String=""
    var id:String? =null
}
