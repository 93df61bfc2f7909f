/*
 * Declares the Retrofit endpoints under follow-user. Follow, followers, following and unfollow
 * each appear twice: as a Call for enqueue-style use and as a suspend function returning Response
 * for apiCall-style use. Followers and following take id, page and size as query strings. Follow
 * and unfollow reply with a JSONObject.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.FollowersResponse

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IFollowUserService {

    @POST("follow-user")
    fun follow(@Body followBody: FollowBody): Call<JSONObject>

    @POST("follow-user")
    suspend fun followResponse(@Body followBody: FollowBody): Response<JSONObject>

    @GET("follow-user/followers")
    fun followers(@Query("id") id: String, @Query("page") page: String, @Query("size") size: String): Call<FollowersResponse>

    @GET("follow-user/followers")
    suspend fun followersResponse(@Query("id") id: String, @Query("page") page: String, @Query("size") size: String): Response<FollowersResponse>

    @GET("follow-user/following")
    fun following(@Query("id") id: String, @Query("page") page: String, @Query("size") size: String): Call<FollowersResponse>

    @GET("follow-user/following")
    suspend fun followingResponse(@Query("id") id: String, @Query("page") page: String, @Query("size") size: String): Response<FollowersResponse>

    /**
     * The user id travels as a query parameter on DELETE, not in a body.
     */
    @DELETE("follow-user/unfollow")
    fun unfollow(@Query("id") id: String): Call<JSONObject>

    @DELETE("follow-user/unfollow")
    suspend fun unfollowResponse(@Query("id") id: String): Response<JSONObject>
}
