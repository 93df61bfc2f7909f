/*
 * Gson response with SingleKRResponse items under krsRo, empty when that key is absent, plus
 * ErrorResponse fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class ListKrResponse:ErrorResponse() {
    @SerializedName("krsRo")
    var krsRo= arrayListOf<SingleKRResponse>()
}
