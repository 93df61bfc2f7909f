/*
 * Reads the level-four shop product categories for a shop, once as an enqueueable Call and once as
 * a suspend Response, both on the same URL.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ShopProductCategoryLevelFourResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IShopCategoryService {
    /**
     * shopID is sent under the query name id.
     */
    @GET("shop-product-categories/level-four")
     fun getLevelFour(@Query("id") shopID : String?) : Call<ShopProductCategoryLevelFourResponse>

    @GET("shop-product-categories/level-four")
    suspend fun getLevelFourResponse(@Query("id") shopID : String?) : Response<ShopProductCategoryLevelFourResponse>
}
