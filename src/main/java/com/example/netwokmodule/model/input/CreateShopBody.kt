/*
 * Holds the fields for creating a shop. Every field is nullable and starts as null, so callers
 * fill in only the values they have.
 */
package com.example.netwokmodule.model.input

data class CreateShopBody(
    var username: String? = null,
    var ownerID: String? = null,
    var name: String? = null,
    var image: String? = null,
    var cover: String? = null,
    var nationalCard: String? = null,
    var shippingCost: Int? = null,
    var template: String? = null,
    var description: String? = null,
    var categoryID: String? = null,
    var tags: ArrayList<String>? = null
)
