/*
 * Request body with a single nullable id, null until set.
 */
package com.example.netwokmodule.model.input

class FreeProcessHelpBody {
    var id: String? = null
}
