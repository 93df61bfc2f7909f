/*
 * Retrofit endpoint declarations for wallet operations: paying an order, paying an order through
 * the coin path, converting a point amount to rial, reading the caller's wallet and charging it.
 * The my and charge endpoints each appear twice on the same path, once returning a Call for
 * callback or blocking use and once as a suspend function returning Response.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.PaymentResponse
import com.example.netwokmodule.model.Output.Point2RialResponse
import com.example.netwokmodule.model.Output.WalletResponse
import com.example.netwokmodule.model.input.ChargeBody
import com.example.netwokmodule.model.input.PayOrderBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IWalletService {
    @POST("wallets/pay-order")
    fun payOrder(@Body payOrderBody: PayOrderBody?): Call<PaymentResponse>


    @POST("wallets/pay-order-coin")
    suspend  fun payOrderCoin(@Body payOrderBody: PayOrderBody?): Response<PaymentResponse>


    @GET("wallets/exchange/point2rial")
    fun point2rial(@Query("amount") amount: String): Call<Point2RialResponse>

    @GET("wallets/my")
     fun my(): Call<WalletResponse>
    @GET("wallets/my")
     suspend fun myResponse(): Response<WalletResponse>

    @POST("wallets/charge")
    fun charge(@Body chargeBody: ChargeBody): Call<PaymentResponse>

    @POST("wallets/charge")
    suspend fun chargeResponse(@Body chargeBody: ChargeBody): Response<PaymentResponse>
}
