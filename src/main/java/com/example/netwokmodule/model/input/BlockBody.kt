/*
 * Request body with one blocking string, required at construction.
 */
package com.example.netwokmodule.model.input

data class BlockBody (
    var blocking:String)
