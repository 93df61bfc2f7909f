/*
 * Uploads one multipart file to media/upload; the part carries its own name and headers, because
 * @Part is given no name here.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.VideoUploadResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface IUploadService {
    @Multipart
    @POST("media/upload")
    suspend fun upload(@Part file: MultipartBody.Part?): Response<VideoUploadResponse>
}
