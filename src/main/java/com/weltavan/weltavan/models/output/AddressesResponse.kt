/*
 * Gson response model that adds an addressesRo list of addresses to the fields inherited from
 * ErrorResponse.
 */
package com.weltavan.weltavan.models.output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class AddressesResponse:ErrorResponse() {
    @SerializedName("addressesRo")
    var addressesRo: ArrayList<AddressResponse> = ArrayList()
}
