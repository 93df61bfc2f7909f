/*
 * Holds one order line; quantity starts at 0, isGift at false, and url as an empty string.
 */
package com.example.netwokmodule.model

class ModelItemOrder {
    /**
     * Reading id, factoryID, updatedAt, SKUID or productID before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    var url = ""
    lateinit var factoryID: String
    var quantity: Int = 0
    lateinit var updatedAt: String
    var isGift: Boolean = false
    lateinit var SKUID: String
    lateinit var productID: String
}
