/*
 * Carries a SKU's name and price. Both are non-null strings that default to empty, and the price
 * is kept as text rather than a number.
 */
package com.example.netwokmodule.model.input

class EditSkuBody
{
    var name: String = ""
    var price: String = ""
}
