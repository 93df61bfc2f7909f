/*
 * Display model for a product that shortens the name and formats the price when it is built.
 */
package com.example.netwokmodule.model

import java.text.DecimalFormat

class my_products_model(imageUrl: String, id: String, name: String, price: Int,productModel: Int) {

    companion object {

         var MY_PRODUCT = 0
    }
    var imageUrl: String =imageUrl
    var id: String =id
    var name:String?
    var price:String
    var productModel:Int=productModel
    init {
        // Names over 20 characters keep the first 20 plus "...", so a 25-character name becomes 23
        // characters.
        if (name.length > 20){
            var str = name.substring(0,20)
            this.name = "$str..."
        }else{
            this.name = name
        }
        val decimalFormat=DecimalFormat("#,###,###")

        // Example: 1234567 becomes 1,234,567 followed by the toman label.
        this.price =decimalFormat.format(price)+" تومان "

    }

}
