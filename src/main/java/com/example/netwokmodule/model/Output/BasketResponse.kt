/*
 * Wraps a basket listing as an ErrorResponse subtype: the item list plus count and totalPrice,
 * which both default to 0.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class BasketResponse(
    @SerializedName("basketCartsRo")
    var basketCartsRo: ArrayList<BasketItemResponse>? = null,
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("totalPrice")
    var totalPrice: Int = 0

) : ErrorResponse()
