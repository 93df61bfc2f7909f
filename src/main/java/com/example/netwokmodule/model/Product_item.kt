/*
 * @JvmField exposes each property as a public Java field with no getter or setter; price defaults
 * to 0.0, and the rest are nullable.
 */
package com.example.netwokmodule.model

class Product_item {
    @JvmField var id: String? = null
    @JvmField var name: String? = null
    @JvmField var urlImage: String? = null
    @JvmField var price: Double =0.0
    @JvmField var helpNeed: Int? = null
    @JvmField var choose: Int? = null
}
