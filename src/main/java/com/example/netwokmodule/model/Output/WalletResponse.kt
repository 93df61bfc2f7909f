/*
 * Gson-mapped wallet reply with owner ids, optional userInfo, and a transaction list. Balance and
 * point come back as text, defaulting to "0.0". Every field has a default, so a key missing from
 * the JSON keeps that default.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("id") var id: String = "",
    @SerializedName("userID") var userID: String = "",
    @SerializedName("userInfo") var userInfo: UserInfo? = null,
    @SerializedName("balance") var balance: String = "0.0",
    @SerializedName("point") var point: String = "0.0",
    @SerializedName("smallBfee") var smallBfee: String = "",
    @SerializedName("transactions") var transactions: List<TransactionResponse> = emptyList()
) : ErrorResponse()
