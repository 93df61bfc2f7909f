/*
 * Declares suspend Retrofit endpoints for the user's tickets: listing them, fetching one by id,
 * creating one and adding a message to one. Every method sets a JSON Content-Type header.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.InternalTicketResponse
import com.example.netwokmodule.model.Output.TicketsResponse
import com.example.netwokmodule.model.input.AddInternalTicketBody
import com.example.netwokmodule.model.input.AddMassageBody

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface IInternalTicketService {

    @GET("ticket/my")
    @Headers("Content-Type: application/json")
    suspend fun my(): Response<TicketsResponse>

    @GET("ticket/by-id/{id}")
    @Headers("Content-Type: application/json")
    suspend fun getById(@Path("id") id: String): Response<InternalTicketResponse>

    @Headers("Content-Type: application/json")
    @POST("ticket")
    suspend fun addTicket(@Body addInternalTicketBody: AddInternalTicketBody): Response<InternalTicketResponse>


    /**
     * The ticket id goes in the path. The reply is a raw ResponseBody, unlike addTicket, which
     * parses an InternalTicketResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("ticket/message/{id}")
    suspend fun addMessage(@Path("id") idTicket: String,@Body addMassageBody: AddMassageBody): Response<ResponseBody>

}
