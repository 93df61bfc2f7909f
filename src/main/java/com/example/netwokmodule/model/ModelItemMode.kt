/*
 * Holds two nullable strings and a nullable Active flag, which can be null, true or false.
 */
package com.example.netwokmodule.model

class ModelItemMode {
    var StrStatus: String? = null
    var Str: String? = null
    var Active: Boolean? = null
}
