/*
 * Gson fills one transaction record from JSON. Unlike its siblings it does not extend
 * ErrorResponse, and missing keys leave empty strings.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class TransactionResponse {

    @SerializedName("id")
    var id : String = ""

    @SerializedName("increase")
    var increase : String = ""

    /**
     * The amount is kept as text, so it needs parsing before any arithmetic.
     */
    @SerializedName("amount")
    var amount : String = ""

    @SerializedName("currency")
    var currency : String = ""

    @SerializedName("description")
    var description : String = ""

    @SerializedName("updatedAt")
    var updatedAt : String = ""

    @SerializedName("createdAt")
    var createdAt : String = ""
}
