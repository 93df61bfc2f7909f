/*
 * Holds one flag read from the JSON key "boolean", defaulting to true.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class OTPResponse {
  @SerializedName("boolean")
   var boolean: Boolean = true
}
