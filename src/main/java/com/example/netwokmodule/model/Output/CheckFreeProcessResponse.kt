/*
 * Wraps a single boolean result, false by default, as an ErrorResponse subtype.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class CheckFreeProcessResponse : ErrorResponse() {
    @SerializedName("boolean")
    var boolean: Boolean = false
}
