/*
 * Adds, replies to and reads comments on videos. Comments are listed by video id and fetched one
 * at a time by comment id. The suspend listing also takes page and size, while the Call form
 * getComments sends neither.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.CommentsResponse
import com.example.netwokmodule.model.input.CommentVideoBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IVideoCommentService {

    @POST("video/comment/create")
    fun addComment(@Body commentVideoBody: CommentVideoBody?):Call<CommentItemResponse>

    @GET("video/comment/by-video/{id}")
    fun getComments(@Path("id") id : String?) : Call<CommentsResponse>

    @GET("video/comment/by-id/{id}")
    fun getCommentsById(@Path("id") id : String?) : Call<CommentItemResponse>

    @GET("video/comment/by-id/{id}")
     suspend fun getCommentsByIdResponse(@Path("id") id : String?) : Response<CommentItemResponse>

    /**
     * The video id fills the path and paging goes in the query, e.g. getCommentsResponse("v1",
     * "0", "20") sends video/comment/by-video/v1?page=0&size=20.
     */
    @GET("video/comment/by-video/{id}")
    suspend fun getCommentsResponse(
        @Path("id") id : String?,
        @Query("page") page : String?,
        @Query("size") size : String?,
    ) : Response<CommentsResponse>

    /**
     * Replies post the same CommentVideoBody type as new comments, only to video/comment/reply.
     */
    @POST("video/comment/reply")
    suspend fun addReplyResponse(@Body  body : CommentVideoBody?) : Response<CommentItemResponse>

    @POST("video/comment/create")
    suspend fun addCommentResponse(@Body commentVideoBody: CommentVideoBody?):Response<CommentItemResponse>
}
