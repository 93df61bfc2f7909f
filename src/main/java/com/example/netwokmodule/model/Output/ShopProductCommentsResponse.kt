/*
 * Gson-mapped reply that holds a list of product comments and a count. Error fields are inherited
 * from ErrorResponse, and both properties keep their empty or zero defaults when a key is missing.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ShopProductCommentsResponse(
    @SerializedName("commentsRo")
    var commentsRo: List<CommentItemResponse> = emptyList(),
    @SerializedName("count")
    var count: Int = 0


) : ErrorResponse()
