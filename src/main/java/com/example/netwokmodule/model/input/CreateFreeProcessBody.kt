/*
 * Plain class of three non-null mutable strings, each starting as an empty string.
 */
package com.example.netwokmodule.model.input

class CreateFreeProcessBody {
    var shopProductID:String=""
    var SKUID:String=""
    var referral:String=""
}
