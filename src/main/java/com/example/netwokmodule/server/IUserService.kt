/*
 * Maps the user endpoints: editing the profile or token, listing and searching users, and fetching
 * a profile for the caller, by id or by username. Most reads exist twice, as a Call to enqueue and
 * as a suspend method returning Response, with the same URL and query. Every method except
 * uploadImage pins a JSON Content-Type header. uploadImage posts to the same media/upload endpoint
 * as the upload services.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.UsersResponse
import com.example.netwokmodule.model.Output.VideoUploadResponse
import com.example.netwokmodule.model.input.EditProfileBody
import com.example.netwokmodule.model.input.EditTokenFirebaseBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface IUserService {
    /**
     * This is the only PUT to user; the three other edit methods PATCH it, each with its own body
     * type.
     */
    @Headers("Content-Type: application/json")
    @PUT("user")
    fun editUserPut(@Body userInfo: EditTokenFirebaseBody?): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @PATCH("user")
    fun editUserPATCH(@Body  editProfileBody: EditProfileBody?): Call<ResponseBody>

    /**
     * Takes a raw JSONObject as the body, so how it is serialized depends on the converter the
     * Retrofit instance was built with.
     */
    @Headers("Content-Type: application/json")
    @PATCH("user")
    fun editTokenFirebase(@Body jsonObject: JSONObject?): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @PATCH("user")
    suspend fun editUserResponsePATCH(@Body  editProfileBody: EditProfileBody?): Response<ResponseBody>

    /**
     * Null page, size or username are dropped from the query string, so users(null, null, null)
     * requests plain user.
     */
    @Headers("Content-Type: application/json")
    @GET("user")
    fun users
    (
    @Query("page") page: String?,
    @Query("size") size: String?,
    @Query("username") username: String?,
): Call<UsersResponse>

    @Headers("Content-Type: application/json")
    @GET("user/search")
    suspend fun searchResponse
            (
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("text") text: String?,
    ): Response<UsersResponse>

    @Headers("Content-Type: application/json")
    @GET("user/profile")
    fun profile(
    ): Call<UserInfo>

    @Headers("Content-Type: application/json")
    @GET("user/profile")
    suspend fun profileResponse(

    ): Response<UserInfo>

    @Headers("Content-Type: application/json")
    @GET("user/search")
    fun search
                (
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("text") text: String?,
    ): Call<UsersResponse>

    /**
     * A path parameter may not be null; Retrofit rejects a null id when it builds the request.
     */
    @Headers("Content-Type: application/json")
    @GET("user/by-id/{id}")
    fun getProfileById(@Path("id") id: String?): Call<UserInfo>

    @Headers("Content-Type: application/json")
    @GET("user/by-id/{id}")
    suspend fun getProfileByIdResponse(@Path("id") id: String?): Response<UserInfo>

    @Multipart
    @POST("media/upload")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part?,
    ): Response<VideoUploadResponse>

    @Headers("Content-Type: application/json")
    @GET("user/by-username/{username}")
    suspend fun getUserByUsernameResponse(@Path("username") username: String?): Response<UserInfo>
}
