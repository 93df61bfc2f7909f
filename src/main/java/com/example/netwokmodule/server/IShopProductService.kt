/*
 * Maps the shop product endpoints under Shop-Product: creating a product and its attributes, SKUs,
 * descriptions and SKU images, plus finding, searching, editing and deleting. Most mutations
 * return Call objects that do nothing until enqueued or executed; the suspend methods return a
 * Response, where HTTP errors show up as unsuccessful responses rather than exceptions. Depending
 * on the endpoint, an id goes either into the path or into an id query parameter.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.CreateShopProductModel
import com.example.netwokmodule.model.ModelAttribute
import com.example.netwokmodule.model.ModelSkuAddProduct
import com.example.netwokmodule.model.Output.Description
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.SkuResponse
import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.model.input.EditSkuBody
import com.example.netwokmodule.model.input.UploadImageSku
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IShopProductService {

    /**
     * The reply is parsed back into the same CreateShopProductModel type that was sent.
     */
    @POST("Shop-Product/create")
    fun shopProductCreate(@Body model: CreateShopProductModel?): Call<CreateShopProductModel>

    @PATCH("Shop-Product/attribute/{id}")
     fun updateAttribute(@Path("id") id: String?, @Body model: ModelAttribute?): Call<ResponseBody>

    /**
     * id fills the path segment; the added SKU comes back as Skus.
     */
    @POST("Shop-Product/sku/{id}")
     fun createSku(@Path("id") id: String?, @Body skus: ModelSkuAddProduct?): Call<Skus>

    /**
     * isFree is a non-null Boolean, so it is always sent, as isFree=true or isFree=false.
     */
    @GET("Shop-Product/find")
    fun shopProductFree(
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("isFree") isFree: Boolean,
    ): Call<ShopProductsNewResponse>

    @GET("Shop-Product/search")
    suspend fun search(
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("text") text: String?,
    ): Response<ShopProductsNewResponse>

    /**
     * Null filters are dropped. When the caller omits order, it falls back to DESC_CREATED;
     * passing null for it drops it too. Example: shopProductFind("0", "10", null, "s1", null,
     * true) sends page=0&size=10&shopID=s1&isFree=true&order=DESC_CREATED.
     */
    @GET("Shop-Product/find")
    suspend fun shopProductFind(
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("text") text: String?,
        @Query("shopID") shopID: String?,
        @Query("slug") slug: String?,
        @Query("isFree") isFree: Boolean?,
        @Query("order") order: String? = "DESC_CREATED"
    ): Response<ShopProductsNewResponse>


    @GET("Shop-Product/by-id/{id}")
    suspend fun shopProductById(@Path("id") id: String?): Response<SingleProductResponse>

    @GET("Shop-Product/skus/{id}")
    fun shopProductBySku(@Path("id") id: String?): Call<SkuResponse>

    @POST("Shop-Product/description")
    fun addDescription(@Body addDescriptionShopProductBody: Description?): Call<Description>

    /**
     * The deletes take the id as a query parameter, while updateDescription and editSku put it in
     * the path.
     */
    @DELETE("Shop-Product/description")
    fun deleteDescription(@Query("id") id: String?): Call<ResponseBody>

    @PATCH("Shop-Product/description/{id}")
    fun updateDescription(@Path("id") id: String?, @Body model: Description?): Call<ResponseBody>

    @PATCH("Shop-Product/sku/{id}")
    fun editSku(@Path("id") idSku: String?, @Body editSkuBody: EditSkuBody?): Call<ResponseBody>

    @DELETE("Shop-Product/sku")
    fun deleteSku(@Query("id") id: String?): Call<ResponseBody>

    @POST("Shop-Product/sku-image")
    fun uploadImage(@Body uploadImageSku: UploadImageSku?): Call<ResponseBody>

    @DELETE("Shop-Product/sku-image")
    fun deleteImage(@Query("id") id: String?): Call<ResponseBody>

    @DELETE("Shop-Product")
    fun deleteShopProduct(@Query("id") id: String?): Call<ResponseBody>

    /**
     * Sends the whole CreateShopProductModel again as the PATCH body.
     */
    @PATCH("Shop-Product/shop-product/{id}")
    suspend fun editShopProduct(@Path("id") id: String?, @Body modeData: CreateShopProductModel?): Response<ResponseBody>

}
