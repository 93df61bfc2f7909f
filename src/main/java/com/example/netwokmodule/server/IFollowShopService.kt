/*
 * Declares the Retrofit endpoints to follow and unfollow a shop and to page through its followers.
 * Each endpoint appears twice, as a Call and as a suspend function returning Response, with the
 * same path and parameters.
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

interface IFollowShopService {

    @POST("follow-shop")
    fun follow(@Body followBody: FollowBody):Call<JSONObject>

    /**
     * The id, page and size all go into the query string.
     */
    @GET("follow-shop/followers")
    fun followers(@Query("id") id: String, @Query("page") page: String, @Query("size") size: String): Call<FollowersResponse>

    @POST("follow-shop")
    suspend fun followResponse(@Body followBody: FollowBody):Response<JSONObject>

    @GET("follow-shop/followers")
    suspend fun followersResponse(@Query("id") id: String, @Query("page") page: String, @Query("size") size: String): Response<FollowersResponse>

    /**
     * Unfollow identifies its target by the id query key rather than by a body.
     */
    @DELETE("follow-shop/unfollow")
    suspend fun unfollowResponse(@Query("id") id: String): Response<JSONObject>


    @DELETE("follow-shop/unfollow")
    fun unfollow(@Query("id") id: String): Call<JSONObject>


}
