/*
 * Declares the Retrofit endpoints for the user's addresses and for the province and city lists.
 * Every method is a suspend function returning Response. An HTTP error therefore comes back as a
 * non-successful Response instead of an exception, and callers must check isSuccessful.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.CitiesResponse
import com.example.netwokmodule.model.Output.ProvincesResponse
import com.example.netwokmodule.model.UpdateAddressBody
import com.example.netwokmodule.repository.CreateAddressBody
import com.weltavan.weltavan.models.output.AddressResponse
import com.weltavan.weltavan.models.output.AddressesResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IAddressService {

    @POST("address")
    suspend fun create(@Body createAddressBody: CreateAddressBody): Response<AddressResponse>

    @PATCH("address/{id}")
    suspend fun updateAddress(@Path("id") id: String, @Body body: UpdateAddressBody): Response<AddressResponse>

    @GET("address/my")
    suspend fun my(): Response<AddressesResponse>

    @GET("address/by-id/{id}")
    suspend fun getAddress(@Path("id") id: String): Response<AddressResponse>

    /**
     * Unlike updateAddress and getAddress, this call sends the address id in the query string, not
     * the path.
     */
    @DELETE("address")
    suspend fun delete(@Query("id") id: String): Response<ResponseBody>

    @GET("address/provinces")
    suspend fun province(): Response<ProvincesResponse>

    @GET("address/cities/{id}")
    suspend fun cities(@Path("id") id: String): Response<CitiesResponse>

}
