/*
 * Holds product data; Price and PriceToman are strings, followersCount starts at 0, and the other
 * fields are lateinit.
 */
package com.example.netwokmodule.model

class ProductModel {

    lateinit var id: String
    lateinit var name:String
    lateinit var Price:String
    lateinit var PriceToman:String
    lateinit var image:String
    lateinit var description:String
    var followersCount = 0
}
