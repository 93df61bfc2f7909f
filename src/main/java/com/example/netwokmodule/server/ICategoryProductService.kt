/*
 * Declares the category-by-id endpoint twice: once as a Call for callback or blocking use, and
 * once as a suspend function for coroutines.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.ModelCategory

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ICategoryProductService {

    @GET("categories/by-id/{id}")
    fun getByID(@Path("id") id: String): Call<ModelCategory>

    @GET("categories/by-id/{id}")
    suspend fun getByIdResponse(@Path("id") id: String): Response<ModelCategory>
}
