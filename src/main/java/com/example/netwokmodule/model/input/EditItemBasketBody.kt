/*
 * Carries a single basket quantity, which is nullable and null until a caller sets it.
 */
package com.example.netwokmodule.model.input

class EditItemBasketBody {
    var quantity: Int? = null
}
