/*
 * Data class of four mutable non-null strings, each defaulting to an empty string, with equality
 * comparing all four.
 */
package com.example.netwokmodule.model.input

data class ChangeByProductBody(
    var shopProductID:String="",
    var SKUID:String="",
    var winnerDescription:String="",
    var referral: String=""
)
