/*
 * Wraps CommentItemResponse entries under commentsRo with a count, which stays 0 when the key is
 * absent.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class CommentsResponse(
    @SerializedName("commentsRo")
    var commentsRo: List<CommentItemResponse> = listOf(),
    @SerializedName("count")
    var count: Int = 0,

    ) : ErrorResponse()
