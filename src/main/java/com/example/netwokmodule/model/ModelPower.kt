/*
 * Holds one power record; value is text, and every field except isIncreased is lateinit and throws
 * if read unset.
 */
package com.example.netwokmodule.model

class ModelPower {
    var isIncreased: Boolean = false
    lateinit var updatedAt: String
    lateinit var description: String
    lateinit var powerType: String
    lateinit var objectID: String
    lateinit var value: String

}
