/*
 * Holds one order as Gson reads it: identifiers, status and payment status, line items, prices,
 * shipping method, description, address and update time. Every property has a default, so a key
 * missing from the JSON leaves an empty string, empty list, zero or null. totalPrice is an Int
 * while shipmentPrice stays a String. Inheriting ErrorResponse adds the status and error fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName
import com.weltavan.weltavan.models.output.AddressResponse

data class OrderResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("OTI")
    var OTI: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("payStatus")
    var payStatus: String = "",
    @SerializedName("orderItems")
    var orderItems: List<OrderItemResponse> = listOf(),
    @SerializedName("totalPrice")
    var totalPrice: Int = 0,
    @SerializedName("shipmentPrice")
    var shipmentPrice: String = "",
    @SerializedName("shippingMethod")
    var shippingMethod: String? = null,
    @SerializedName("description")
    var description: String = "",
    @SerializedName("addressInfo")
    var addressInfo: AddressResponse? = null,
    @SerializedName("updatedAt")
    var updatedAt: String = ""
) : ErrorResponse()
