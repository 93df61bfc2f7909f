/*
 * Sends a CreateReportBody to Report/create as a suspend call and types the reply as JSONObject.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.input.CreateReportBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IReportService {
    @POST("Report/create")
    suspend fun report(@Body reportBody : CreateReportBody?) : Response<JSONObject>
}
