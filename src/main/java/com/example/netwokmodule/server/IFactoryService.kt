/*
 * Declares one suspend Retrofit endpoint that fetches a single factory by id; it returns a
 * Response the caller checks for success.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.SingleFactoryResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface IFactoryService {

    @GET("factories/by-id/{id}")
    suspend fun factoryById(@Path("id") id: String): Response<SingleFactoryResponse>

}
