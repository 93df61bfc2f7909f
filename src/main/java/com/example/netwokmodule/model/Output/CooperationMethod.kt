/*
 * Holds one key and value pair. The setters are private, so only Gson's reflective field writes
 * fill them.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class CooperationMethod {
    @SerializedName("key")
    var key: String? = null
        private set

    @SerializedName("value")
    var value: String? = null
        private set
}
