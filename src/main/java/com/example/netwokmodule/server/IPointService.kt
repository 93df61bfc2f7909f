/*
 * Maps the points endpoints for a Retrofit proxy. The log and power-analytics endpoints each
 * appear twice: the suspend methods return a Response directly, while the Call methods send
 * nothing until enqueue or execute, and each Call can run only once.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.PointResponse
import com.example.netwokmodule.model.Output.PowerAnalyticsResponse
import com.example.netwokmodule.model.input.WithdrawToWalletBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IPointService {
    @GET("point/my")
    suspend fun my(): Response<PointResponse>

    /**
     * A null powerType drops the query, so the request is plain point/log/my.
     */
    @GET("point/log/my")
    suspend fun logMyResponse(@Query("powerType") powerType: String?): Response<PointResponse>

    @GET("point/log/my/power-analytics")
    suspend fun powerAnalyticsResponse(@Query("powerType") powerType: String?): Response<PowerAnalyticsResponse>

    @GET("point/point-view")
    fun pointView(): Call<PowerAnalyticsResponse>

    @GET("point/log/my/power-analytics")
    fun powerAnalytics(@Query("powerType") powerType: String?): Call<PowerAnalyticsResponse>

    /**
     * Takes no parameters and sends no body; the reply comes back as a raw ResponseBody.
     */
    @POST("point/exchange-coin")
    fun exchangeCoin(): Call<ResponseBody>

    @GET("point/log/my")
    fun logMy(@Query("powerType") powerType: String?): Call<PointResponse>

    @POST("point/withdraw-to-wallet")
    fun withdrawToWallet(@Body withdrawBody: WithdrawToWalletBody?): Call<ResponseBody>
}
