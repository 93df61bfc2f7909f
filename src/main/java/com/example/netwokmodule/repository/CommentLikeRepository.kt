/*
 * Likes or unlikes a comment through apiStatusCall. Any response body is ignored, and success
 * carries only the status code. A 401 clears the stored session before an error is returned.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CommentLikeBody
import com.example.netwokmodule.server.ICommentService
import javax.inject.Inject

class CommentLikeRepository @Inject constructor(
    private val commentService: ICommentService
) {

    suspend fun like(body: CommentLikeBody, context: Context): UiState<ErrorResponse> =
        apiStatusCall(context) { commentService.likeComment(body) }

    suspend fun unLike(commentId: String, context: Context): UiState<ErrorResponse> =
        apiStatusCall(context) { commentService.unlikeComment(commentId) }
}
