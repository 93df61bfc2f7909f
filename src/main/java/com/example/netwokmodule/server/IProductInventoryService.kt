/*
 * Reads product and SKU data: a suspend search over product/find, and two Call lookups by id that
 * share ProductInventoryItemResponse as their result type.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ProductFactoryResponse
import com.example.netwokmodule.model.Output.ProductInventoryItemResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IProductInventoryService {
    /**
     * Every filter is optional and null values are left out, so find(null, "0", "20", null, null)
     * sends product/find?page=0&size=20.
     */
    @GET("product/find")
    suspend fun find(
        @Query("slug") slug: String?,
        @Query("page") page : String?,
        @Query("size") size : String?,
        @Query("name") name: String?,
        @Query("factoryID") factoryID: String? ,
        ): Response<ProductFactoryResponse>

    @GET("product/skus/by-product/{id}")
    fun skusByProduct(@Path("id") id : String?) : Call<ProductInventoryItemResponse>

    @GET("product/small-by-id/{id}")
    fun smallByID(@Path("id") id : String?) : Call<ProductInventoryItemResponse>
}
