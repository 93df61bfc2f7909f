/*
 * Declares the Retrofit endpoints to page through the user's block list, to block someone and to
 * unblock them.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.BlockResponse
import com.example.netwokmodule.model.input.BlockBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IBlockUserService {

    /**
     * Page and size travel as query strings, so callers convert numbers themselves.
     */
    @GET("block-list/my")
    suspend fun blockList(@Query("page") page: String,@Query("size") size: String): Response<BlockResponse>


    @POST("block-list")
    suspend fun block(@Body blockBody: BlockBody): Response<JSONObject>


    @DELETE("block-list/unblock")
    suspend fun unBlockResponse(@Query("blocking") blocking: String): Response<JSONObject>



}
