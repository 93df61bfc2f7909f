/*
 * Declares two Call-based Retrofit endpoints under kr: the user's list and a single entry by id.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ListKrResponse
import com.example.netwokmodule.model.Output.SingleKRResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IKRService {

    @GET("kr/my")
    fun my(): Call<ListKrResponse>

    /**
     * The id goes in the path, and the result is parsed as a SingleKRResponse.
     */
    @GET("kr/by-id/{id}")
    fun getByID(@Path("id") id: String): Call<SingleKRResponse>
}
