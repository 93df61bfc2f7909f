/*
 * Gson-mapped pair of name and value strings, both defaulting to empty.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("value")
    val value: String = ""
)
