/*
 * Gson-mapped saved address, keyed by id and userID, with receiver, phone, province and city
 * objects, street details, string coordinates and a default flag; every field has a default, so
 * omitted JSON keys leave empty strings, nulls or false.
 */
package com.weltavan.weltavan.models.output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.ProvinceResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressResponse(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("userID")
    var userID: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("receiverName")
    var receiverName: String = "",

    @SerializedName("phoneNumber")
    var phoneNumber: String = "",

    @SerializedName("province")
    var province: ProvinceResponse? = null,

    @SerializedName("city")
    var city: ProvinceResponse? = null,

    @SerializedName("address")
    var address: String = "",

    @SerializedName("zipCode")
    var zipCode: String = "",

    @SerializedName("no")
    var no: String = "",

    @SerializedName("unit")
    var unit: String = "",

    @SerializedName("latitude")
    var latitude: String = "",

    @SerializedName("longitude")
    var longitude: String = "",

    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    var active: Boolean = false
) : ErrorResponse(),Serializable
