/*
 * Lists and creates comments on a shop product. Each endpoint has a Call method, run later by
 * enqueue or execute, and a suspend twin returning Response, so both styles reach identical URLs
 * and bodies.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ShopProductCommentsResponse
import com.example.netwokmodule.model.input.CreateCommentShopProductBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IShopProductCommentService {
    /**
     * Query parameters follow the argument order, e.g. page=1&size=10&id=p7; any null one is
     * omitted.
     */
    @GET("shop-product/comment/by-shop-product")
    fun getByID(@Query("page") page : String?, @Query("size") size : String?, @Query("id") id: String? ) : Call<ShopProductCommentsResponse>

    @POST("shop-product/comment")
    fun create(@Body createCommentShopProductBody: CreateCommentShopProductBody?) : Call<ResponseBody>

    @POST("shop-product/comment")
    suspend fun createResponse(@Body createCommentShopProductBody: CreateCommentShopProductBody?) : Response<ResponseBody>

    @GET("shop-product/comment/by-shop-product")
    suspend fun getByIDResponse(@Query("page") page : String?, @Query("size") size : String?, @Query("id") id: String? ) : Response<ShopProductCommentsResponse>
}
