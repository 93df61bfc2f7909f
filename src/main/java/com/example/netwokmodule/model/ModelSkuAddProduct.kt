/*
 * Describes one SKU of a product and inherits whatever ErrorResponse declares, so a single object
 * carries both.
 */
package com.example.netwokmodule.model

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.Image

import java.util.ArrayList

class ModelSkuAddProduct :ErrorResponse(){
    var Active = false
    var variations:ArrayList<Variations> ?= null
    var SKU : String  ?= null
    var UPC : String ?= null
    /**
     * Prices and stock are strings that start empty.
     */
    var images: ArrayList<Image> = ArrayList()
    var id: String = ""
    var name: String = ""
    var cnName: String = ""
    var enName: String = ""
    var price: String = ""
    /**
     * minBuy starts at 1, not 0.
     */
    var minBuy: Int = 1
    var purchasePrice: String = ""
    var stock: String = ""
    /**
     * variationColor and variationSize are never null; each starts as its own Variations object,
     * apart from the nullable variations list.
     */
    var variationColor: Variations = Variations()
    var variationSize: Variations = Variations()
}
