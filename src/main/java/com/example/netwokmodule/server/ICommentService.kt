/*
 * Declares the Retrofit endpoints to like and unlike a comment; both return a raw ResponseBody.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.input.CommentLikeBody

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface ICommentService {

    /**
     * Unlike identifies the comment by the commentID query key, whereas like takes a
     * CommentLikeBody.
     */
    @DELETE("comment/unlike")
    suspend fun unlikeComment(@Query("commentID") commentId: String): Response<ResponseBody>

    @POST("comment/like")
    suspend fun likeComment(@Body body: CommentLikeBody): Response<ResponseBody>

}
