/*
 * Looks up products by slug through product/find as a Call, the same endpoint
 * IProductInventoryService.find reaches with more filters.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ProductFactoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IProductService {
    @GET("product/find")
    fun productBySlug(@Query("slug") slug : String?, @Query("page") page : String?, @Query("size") size : String?) : Call<ProductFactoryResponse>
}
