/*
 * Carries BlockRo entries and their count as an ErrorResponse subtype, defaulting to an empty list
 * and 0.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class BlockResponse(
    @SerializedName("blocksRo")
    var blocksRo: List<BlockRo> = emptyList(),
    @SerializedName("count")
    var count: Int = 0
) : ErrorResponse()
