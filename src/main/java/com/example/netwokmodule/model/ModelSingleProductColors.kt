/*
 * Holds one color option with an optional SizezVariations list under Sizes; every field except
 * Active can be null.
 */
package com.example.netwokmodule.model

import java.util.ArrayList

class ModelSingleProductColors {
    var Type: String? = null
    var Active : Boolean = false
    var Namesize: String? = null
    var id: String? = null
    var value: String? = null
    var Sizes: ArrayList<SizezVariations>?=null
}
