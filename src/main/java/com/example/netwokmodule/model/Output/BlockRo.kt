/*
 * Pairs a blocking value with a UserInfo, which defaults to a fresh UserInfo().
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class BlockRo(
    @SerializedName("blocking")
    val blocking: String? = null,
    @SerializedName("userInfo")
    var userInfo: UserInfo = UserInfo()
)
