/*
 * Holds one wallet entry; amount starts as the text 0.0, and id, currency, Time and description
 * are lateinit.
 */
package com.example.netwokmodule.model

class ModelWallet {
    lateinit var id: String
     var increase: Boolean = false
    lateinit var currency: String
     var amount: String = "0.0"
    lateinit var Time: String
    lateinit var description: String
}
