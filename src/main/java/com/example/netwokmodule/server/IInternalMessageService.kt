/*
 * Declares suspend Retrofit endpoints to post a message under an id and to page through the
 * messages of a ticket; both set a JSON Content-Type header.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.InternalMassageResponse
import com.example.netwokmodule.model.Output.InternalMessagesResponse
import com.example.netwokmodule.model.input.AddInternalMessageBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IInternalMessageService {

    @Headers("Content-Type: application/json")
    @POST("internal-message/{id}")
    suspend fun addMessage(@Path("id") id: String, @Body addInternalMessageBody: AddInternalMessageBody): Response<InternalMassageResponse>

    /**
     * The ticket id is sent under the query key id, not ticketID, together with the page and size
     * strings.
     */
    @GET("internal-message/by-ticket")
    @Headers("Content-Type: application/json")
    suspend fun getMessageByTicket(@Query("id") ticketID: String, @Query("page") page: String, @Query("size") size: String): Response<InternalMessagesResponse>

}
