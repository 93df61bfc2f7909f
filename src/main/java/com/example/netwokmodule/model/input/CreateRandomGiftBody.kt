/*
 * Plain class of three nullable strings, all null until they are assigned.
 */
package com.example.netwokmodule.model.input

class CreateRandomGiftBody {
    var address: String?=null
    var loc: String?=null
    var shopProductID: String?=null
}
