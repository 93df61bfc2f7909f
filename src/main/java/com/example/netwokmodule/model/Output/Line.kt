/*
 * Gson key and value pair; both stay null when the JSON omits them.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class Line {
    @SerializedName("value")
    val value: String? = null
    @SerializedName("key")
    val key: String? = null
}
