/*
 * Declares the Retrofit endpoints for login, for sending a one-time password and for posting the
 * Android version; all three are suspend calls returning Response.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.LoginResponse
import com.example.netwokmodule.model.Output.OTPResponse
import com.example.netwokmodule.model.input.LoginBody
import com.example.netwokmodule.model.input.SendOtpBody
import com.weltavan.weltavan.model.input.AndroidVersionBody
import com.weltavan.weltavan.model.output.AndroidVersionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IAuthService {

    @POST("auth/login")
    suspend fun login(@Body loginBody: LoginBody): Response<LoginResponse>

    @POST("auth/send_otp")
    suspend fun sendOtp(@Body body: SendOtpBody): Response<OTPResponse>


    /**
     * This is the only method in this interface that sets the Content-Type header explicitly.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/android-version")
    suspend fun androidVersion(@Body body: AndroidVersionBody): Response<AndroidVersionResponse>

}
