/*
 * Declares suspend Retrofit endpoints for gifts. These cover the user's active and all gifts, a
 * find call, gifts by user, a single gift by id, a body-less POST to gifts and a body-less PATCH
 * of one gift.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.GiftItemResponse
import com.example.netwokmodule.model.Output.GiftResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface IGiftService {

    @GET("gifts/my/actives")
    suspend fun myActive(): Response<GiftResponse>

    /**
     * Posts with no request body and parses the reply as a single GiftItemResponse.
     */
    @POST("gifts")
    suspend fun gifts(): Response<GiftItemResponse>

    @GET("gifts/find")
    suspend fun find(): Response<GiftResponse>

    @GET("gifts/my")
    suspend fun my(): Response<GiftResponse>

    @GET("gifts/by-user/{id}")
    suspend fun byUser(@Path("id") id: String): Response<GiftResponse>

    @GET("gifts/{id}")
    suspend fun delete(@Path("id") id: String): Response<ResponseBody>

    @GET("gifts/by-id/{id}")
    suspend fun byID(@Path("id") id: String): Response<GiftItemResponse>

    /**
     * Also sends no body, so the gift id in the path is the only input this method passes.
     */
    @PATCH("gifts/gift/{id}")
    suspend fun editGift(@Path("id") id: String): Response<GiftItemResponse>

}
