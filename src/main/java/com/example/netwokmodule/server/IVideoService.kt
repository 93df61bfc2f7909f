/*
 * Serves the video feed and video management: finding and paging videos, uploading a file to
 * media/upload, creating a video with a POST to videos, editing captions, generating captions
 * through the AI endpoint, and deleting. Every method is a suspend call returning Response, so
 * HTTP failures arrive as unsuccessful responses while network failures throw.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.AIGenerateResponse
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.Output.VideoUploadResponse
import com.example.netwokmodule.model.Output.VideosResponse
import com.example.netwokmodule.model.input.AIGenerateBody
import com.example.netwokmodule.model.input.EditCaptionBody
import com.example.netwokmodule.model.input.UploadVideoBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface IVideoService {
    /**
     * hasShopProduct defaults to false, so omitting it still sends hasShopProduct=false; page,
     * size and version drop out when null.
     */
    @GET("videos/find")
    suspend fun findWithoutProduct(
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("hasShopProduct") hasShopProduct: Boolean = false,
        @Query("version") version: String?,
    ): Response<VideosResponse>

    @Multipart
    @POST("media/upload")
    suspend fun uploadVideo(
        @Part file: MultipartBody.Part?,
    ): Response<VideoUploadResponse>

    @POST("videos")
    suspend fun video(@Body uploadVideoBody: UploadVideoBody?): Response<VideoItemResponse>

    @PATCH("videos/{id}")
    suspend fun editVideo(@Path("id") id : String?, @Body  editCaptionBody: EditCaptionBody?): Response<ResponseBody>

    /**
     * Unlike in findWithoutProduct, hasShopProduct here is nullable with no default, so a null
     * leaves that filter off entirely.
     */
    @GET("videos/find")
    suspend fun find(
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("username") username: String?,
        @Query("userID") userID: String?,
        @Query("shopProductID") shopProductID: String?,
        @Query("version") version: String?,
        @Query("hasShopProduct") hasShopProduct: Boolean?,
        @Query("order") order: String?,
    ): Response<VideosResponse>

    /**
     * Only id must be non-null; a null referralID or freeProcessID leaves that query out.
     */
    @GET("videos/by-id/{id}")
    suspend fun getByID(
        @Path("id") id : String?,
        @Query("referralID") referralID : String?,
        @Query("freeProcessID") freeProcessID : String?,
    ) : Response<VideoItemResponse>

    @GET("videos/by-following")
    suspend fun byFollowing(
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("version") version: String?,
    ): Response<VideosResponse>

    /**
     * order falls back to DESC_CREATED when omitted, e.g. byUser("u1", "0", "12", null) sends
     * videos/by-user?id=u1&page=0&size=12&order=DESC_CREATED.
     */
    @GET("videos/by-user")
    suspend fun byUser(
        @Query("id") id : String?,
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("version") version: String?,
        @Query("order") order : String? = "DESC_CREATED"
    ): Response<VideosResponse>

    @POST("videos/caption/ai-generate")
    suspend fun aiGenerate(@Body aiGenerateBody: AIGenerateBody?): Response<AIGenerateResponse>

    @DELETE("videos/{id}")
    suspend fun delete(@Path("id") id: String?): Response<ResponseBody>
}
