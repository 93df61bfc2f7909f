/*
 * Plain class of three nullable strings, all null until they are assigned.
 */
package com.example.netwokmodule.model.input

class CreateOrderBody {
    var description: String?=null
    var addressID: String?=null
    var  shippingMethod: String?=null
}
