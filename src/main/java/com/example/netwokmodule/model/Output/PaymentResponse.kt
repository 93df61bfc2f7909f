/*
 * Carries the link from a payment reply, null when absent, plus ErrorResponse's fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class PaymentResponse : ErrorResponse() {
    @SerializedName("link")
    var link: String? = null
}
