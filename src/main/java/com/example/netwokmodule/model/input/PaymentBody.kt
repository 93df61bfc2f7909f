/*
 * Carries buyer, amount and order IDs as strings, each null until set.
 */
package com.example.netwokmodule.model.input

data class PaymentBody(
    var buyerID: String? = null,
    var amount: String? = null,
    var orderID: String? = null,
)
