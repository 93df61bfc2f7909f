/*
 * Carries one nullable address ID, which is null until a caller assigns it.
 */
package com.example.netwokmodule.model.input

class EditOrderBody
{
    var addressID: String? = null
}
