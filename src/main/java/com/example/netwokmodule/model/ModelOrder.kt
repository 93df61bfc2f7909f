/*
 * Holds one order, whose Items list contains ModelItemOrder lines; totalPrice is text and isGift
 * starts as false.
 */
package com.example.netwokmodule.model

import java.util.ArrayList

class ModelOrder {
    lateinit var id: String
    lateinit var status: String
    lateinit var updatedAt: String
    lateinit var OTIB: String
    lateinit var totalPrice: String
    var isGift: Boolean = false
    /**
     * Items is lateinit like the string fields, so reading it before assignment throws instead of
     * giving an empty list.
     */
    lateinit var Items: ArrayList<ModelItemOrder>
}
