/*
 * Likes and unlikes a shop product in Call and suspend forms. Liking posts a body, while unliking
 * is a DELETE whose id travels in the query, e.g. unLike("42") sends shop-product/unlike?id=42.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.input.CreateLikeShopProductBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface IShopProductLikeService {
    @POST("shop-product/like")
    fun like(@Body createLikeShopProductBody: CreateLikeShopProductBody?) : Call<ResponseBody>

    @DELETE("shop-product/unlike")
    fun unLike(@Query("id") id: String?) : Call<ResponseBody>

    @POST("shop-product/like")
    suspend fun likeResponse(@Body createLikeShopProductBody: CreateLikeShopProductBody?) : Response<ResponseBody>

    @DELETE("shop-product/unlike")
    suspend fun unLikeResponse(@Query("id") id: String?) : Response<ResponseBody>
}
