/*
 * Declares the Retrofit endpoints for reading and changing the current user's basket, including
 * adding an item through the free-process route. Only my parses a typed BasketResponse. The write
 * calls return a raw ResponseBody, so callers read or discard the body themselves.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.input.AddToBasketFreeProcessBody
import com.example.netwokmodule.model.input.CreateBasketBody
import com.example.netwokmodule.model.input.EditItemBasketBody

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface IBasketService {

    @GET("basket-carts/my")
    suspend fun my(): Response<BasketResponse>

    @POST("basket-carts")
    suspend fun create(@Body createBasketBody: CreateBasketBody): Response<ResponseBody>

    @PATCH("basket-carts/{id}")
    suspend fun editItemBasket(
        @Body editItemBasketBody: EditItemBasketBody,
        @Path("id") id: String
    ): Response<ResponseBody>

    /**
     * The id goes in the path, and because the body is raw, success is judged by the status code
     * alone.
     */
    @DELETE("basket-carts/{id}")
    suspend fun delete(@Path("id") id: String): Response<ResponseBody>

    @POST("basket-carts/free-process")
    suspend fun freeProcess(@Body addToBasketFreeProcessBody: AddToBasketFreeProcessBody): Response<ResponseBody>

}
