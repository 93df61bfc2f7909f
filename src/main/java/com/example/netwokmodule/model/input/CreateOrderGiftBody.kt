/*
 * Plain class with three nullable strings and a nullable java.util.ArrayList of
 * CreateOrderGiftItemsBody entries, all starting null.
 */
package com.example.netwokmodule.model.input

import java.util.ArrayList

class CreateOrderGiftBody {
    var addressID: String?=null
    var buyerID: String?=null
    var  shippingMethod: String?=null
    var createOrderItemsDto: ArrayList<CreateOrderGiftItemsBody>?=null
}
