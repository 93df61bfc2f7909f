/*
 * Wraps the orders listed under the ordersRo key, empty by default, alongside ErrorResponse's
 * status fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class OrdersResponse(
    @SerializedName("ordersRo")
    var ordersRo: List<OrderResponse> = listOf()
) : ErrorResponse()
