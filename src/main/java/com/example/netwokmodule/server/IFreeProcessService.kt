/*
 * Declares the Retrofit endpoints for free processes. These cover creating one, adding circle
 * points, listing and editing the user's processes, reading the active one, help, random and
 * coin-based creation, changing by product, and a check call. Some endpoints have both a Call form
 * and a suspend Response form for the same path. The rest exist in only one form, so callers must
 * use whichever style is declared.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.CheckFreeProcessResponse
import com.example.netwokmodule.model.Output.CircleResponse
import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.model.Output.FreeProcessResponse
import com.example.netwokmodule.model.input.AddPointCircleBody
import com.example.netwokmodule.model.input.ChangeByProductBody
import com.example.netwokmodule.model.input.CreateFreeProcessBody
import com.example.netwokmodule.model.input.CreateFreeProcessRandomBody
import com.example.netwokmodule.model.input.CreateRandomByFreeProcessByCoin
import com.example.netwokmodule.model.input.EditFreeProcessBody
import com.example.netwokmodule.model.input.FreeProcessHelpBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IFreeProcessService {

    @POST("free-processes")
    suspend fun createFreeProcess(@Body freeProcessBody: CreateFreeProcessBody): Response<FreeProcessItemResponse>

    @POST("free-processes/circle")
    suspend fun addPointCircle(@Body addCircleBody: AddPointCircleBody): Response<CircleResponse>


    /**
     * Page and size are query strings; myResponse below is the coroutine form of the same request.
     */
    @GET("free-processes/my")
    fun my(@Query("page") page: String,@Query("size") size: String): Call<FreeProcessResponse>

    @GET("free-processes/my")
    suspend fun myResponse(@Query("page") page: String,@Query("size") size: String): Response<FreeProcessResponse>

    /**
     * The process id goes in the path; patchResponse below is the coroutine form.
     */
    @PATCH("free-processes/{id}")
    fun patch(@Path("id") id: String,@Body editFreeProcessBody: EditFreeProcessBody):Call<FreeProcessItemResponse>

    @PATCH("free-processes/{id}")
    suspend fun patchResponse(@Path("id") id: String,@Body editFreeProcessBody: EditFreeProcessBody):Response<FreeProcessItemResponse>


    /**
     * Takes no parameters; getActiveByUserResponse below is the coroutine form.
     */
    @GET("free-processes/active-by-user")
    fun getActiveByUser(): Call<FreeProcessItemResponse>

    @GET("free-processes/active-by-user")
    suspend fun getActiveByUserResponse(): Response<FreeProcessItemResponse>

    @POST("free-processes/help")
    fun help(@Body helpBody: FreeProcessHelpBody): Call<FreeProcessItemResponse>

    /**
     * Uses the same body type as help, but parses a list response (FreeProcessResponse) instead of
     * a single item.
     */
    @POST("free-processes/change-random")
    fun changeRandom(@Body helpBody: FreeProcessHelpBody): Call<FreeProcessResponse>

    @POST("free-processes/random/by-coin")
    fun byCoin(@Body createRandomByFreeProcessByCoin: CreateRandomByFreeProcessByCoin): Call<FreeProcessItemResponse>

    @POST("free-processes/random")
    fun random(@Body createFreeProcessRandomBody: CreateFreeProcessRandomBody): Call<FreeProcessItemResponse>

    /**
     * Takes the process id in the path and is available only as a Call.
     */
    @GET("free-processes/by-id/{id}")
    fun freeProcessByID(@Path("id") id: String): Call<FreeProcessItemResponse>

    @POST("free-processes/change-by-product")
    suspend fun changeByProduct(@Body changeByProductBody: ChangeByProductBody): Response<FreeProcessResponse>


    /**
     * Takes no parameters and is available only as a Call.
     */
    @GET("free-processes/check")
    fun check(): Call<CheckFreeProcessResponse>

}
