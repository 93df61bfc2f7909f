/*
 * Reads and creates shops with suspend methods that each return a Retrofit Response, so a caller
 * checks isSuccessful and body() rather than catching HTTP errors. The lookups use different keys:
 * an owner id, shop id or username in the path, or paging and free text in the query.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.ShopsResponse
import com.example.netwokmodule.model.input.CreateShopBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IShopService {
    @GET("shop/my")
     suspend fun my() : Response<ShopInfoResponse>

    @GET("shop/shop-by-owner/{id}")
    suspend fun shopByOwner(@Path("id") id : String?) : Response<ShopInfoResponse>

    @GET("shop/by-id/{id}")
    suspend fun shopByID(@Path("id") id : String?) : Response<ShopInfoResponse>

    /**
     * Unlike the other lookups, this one returns ShopsResponse rather than a single
     * ShopInfoResponse.
     */
    @GET("shop/shop-by-username/{username}")
    suspend fun shopByUsername(@Path("username") text : String?) : Response<ShopsResponse>

    @POST("shop")
    suspend fun create(@Body createShopBody:CreateShopBody?) : Response<ShopResponse>

    @GET("shop/shops")
    suspend fun shops(
        @Query("page") page : String?,
        @Query("size") size : String?,
        ) : Response<ShopsResponse>

    @GET("shop/search")
    suspend fun search(
        @Query("text") text : String?,
    ) : Response<ShopsResponse>
}
