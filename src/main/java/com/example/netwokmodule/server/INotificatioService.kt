/*
 * Declares Retrofit calls for the user's notifications: a paged suspend list, an unseen list, and
 * a Call form of the list that sends nothing until it is enqueued or executed.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ListNotificationsResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface INotificatioService {

    @GET("notification/my")
    suspend  fun myResponse(
        @Query("page") page : String?,
        @Query("size") size : String?,
        ): Response<ListNotificationsResponse>
    @GET("notification/notifications/unseen")
    suspend  fun unseen(
    ): Response<ListNotificationsResponse>
    @GET("notification/my")
    fun my(
    ): Call<ListNotificationsResponse>

}
