/*
 * Declares the Retrofit endpoints for conversations and their messages. These cover listing the
 * user's conversations, creating one, paging and sending messages, looking up a conversation by
 * user or by id, and fetching a single message. Several endpoints appear twice: once returning
 * Call for callback code and once as a suspend function returning Response for coroutines. Both
 * forms hit the same path and differ only in how they are invoked. Every method also sets a JSON
 * Content-Type header.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ConversationResponse
import com.example.netwokmodule.model.Output.ConversationRo
import com.example.netwokmodule.model.Output.ConversationsResponse
import com.example.netwokmodule.model.Output.InternalMessagesResponse
import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.input.CreateConversationBody
import com.example.netwokmodule.model.input.SendMessageBody

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IConversationService {

    /**
     * A Call can run only once, so clone it to retry. Page and size are sent as query strings.
     */
    @GET("conversation/my")
    @Headers("Content-Type: application/json")
    fun my(@Query("page") page: String,@Query("size") size: String): Call<ConversationsResponse>

    @GET("conversation/my")
    @Headers("Content-Type: application/json")
    suspend fun myResponse(@Query("page") page: String,@Query("size") size: String): Response<ConversationsResponse>

    @Headers("Content-Type: application/json")
    @POST("conversation/create")
    fun create(@Body createConversationBody: CreateConversationBody): Call<ConversationResponse>

    /**
     * The conversation id goes under the conversationID query key, together with page and size.
     */
    @GET("conversation/message")
    @Headers("Content-Type: application/json")
    fun getMessages(
        @Query("conversationID") id: String,
        @Query("page") page: String,
        @Query("size") size: String):Call<InternalMessagesResponse>


    @GET("conversation/message")
    @Headers("Content-Type: application/json")
    suspend fun getMessagesResponse(
        @Query("conversationID") id: String,
        @Query("page") page: String,
        @Query("size") size: String):Response<InternalMessagesResponse>

    @Headers("Content-Type: application/json")
    @POST("conversation/message")
    fun sendMessage(@Body sendMessageBody: SendMessageBody): Call<MessageResponse>

    @Headers("Content-Type: application/json")
    @POST("conversation/message")
    suspend fun sendMessageResponse(@Body sendMessageBody: SendMessageBody): Response<MessageResponse>

    /**
     * Looks up by user id, whereas getConversationByID looks up by conversation id; both parse a
     * ConversationRo.
     */
    @GET("conversation/by-user/{id}")
    @Headers("Content-Type: application/json")
    fun getConversationByUser(@Path("id") id: String): Call<ConversationRo>

    @GET("conversation/by-id/{id}")
    @Headers("Content-Type: application/json")
    fun getConversationByID(@Path("id") id: String): Call<ConversationRo>

    /**
     * Returns the raw body, so the caller parses the message itself.
     */
    @GET("conversation/message/by-id/{id}")
    @Headers("Content-Type: application/json")
    fun getMessage(@Path("id") id: String): Call<ResponseBody>



}
