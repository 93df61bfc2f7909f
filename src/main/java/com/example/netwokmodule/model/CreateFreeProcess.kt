/*
 * Mutable holder for product, SKU, referral and winner description strings, all empty by default.
 */
package com.example.netwokmodule.model

class CreateFreeProcess {
    var shopProductID:String = ""
    var SKUID : String = ""
    var referral:String = ""
    var winnerDescription:String = ""
}
