/*
 * Declares the order API as Retrofit suspend calls: create an order, page through the caller's own
 * orders, fetch, re-add or edit one by id, and request a random gift.
 */
package com.weltavan.weltavan.Product.server

import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.OrdersResponse
import com.example.netwokmodule.model.input.CreateOrderBody
import com.example.netwokmodule.model.input.CreateRandomGiftBody
import com.example.netwokmodule.model.input.EditOrderBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call returns a Response, so non-2xx replies come back as values for the caller to check,
 * not as exceptions.
 */
interface IOrderService {
    @POST("orders")
    suspend fun create(
        @Body createOrderBody: CreateOrderBody
    ): Response<OrderResponse>

    /**
     * page and size are sent as strings, and a null status leaves status out of the query.
     */
    @GET("orders/my")
    suspend fun my(
        @Query("page") page: String,
        @Query("size") size: String,
        @Query("status") status: String?
    ): Response<OrdersResponse>

    @GET("orders/by-id/{id}")
    suspend fun byID(@Path("id") id: String): Response<OrderResponse>

    /**
     * The raw body is returned unparsed, as it is for editOrder.
     */
    @PATCH("orders/re-add/{id}")
    suspend fun recreate(@Path("id") id: String): Response<ResponseBody>

    @PATCH("orders/{id}")
    suspend fun editOrder(
        @Path("id") id: String,
        @Body editOrderBody: EditOrderBody
    ): Response<ResponseBody>

    @POST("orders/gift-random")
    suspend fun giftRandom(
        @Body createOrderGiftBody: CreateRandomGiftBody
    ): Response<FreeProcessItemResponse>

}
