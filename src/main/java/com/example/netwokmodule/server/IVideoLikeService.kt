/*
 * Likes a video by posting a LikeVideoBody and unlikes it with a DELETE that carries the id in the
 * query. Both exist in Call and suspend forms and return the raw ResponseBody.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.input.LikeVideoBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface IVideoLikeService {
    @POST("video/like")
    fun like(@Body likeVideoBody: LikeVideoBody?) : Call<ResponseBody>

    @DELETE("video/unlike")
    fun unlike(@Query("id") id: String?) : Call<ResponseBody>

    @POST("video/like")
    suspend fun likeResponse(@Body likeVideoBody: LikeVideoBody?) : Response<ResponseBody>

    @DELETE("video/unlike")
    suspend fun unlikeResponse(@Query("id") id: String?) : Response<ResponseBody>
}
