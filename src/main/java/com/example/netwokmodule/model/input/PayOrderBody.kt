/*
 * Pairs a buyer ID with an order ID. Both are nullable and null by default, and Kotlin accepts the
 * trailing comma.
 */
package com.example.netwokmodule.model.input

data class PayOrderBody(
    var buyerID: String? = null,
    var orderID: String? = null,

)
