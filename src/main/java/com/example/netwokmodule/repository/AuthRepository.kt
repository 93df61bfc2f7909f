/*
 * Turns three authentication calls on IAuthService into UiState results, so callers get a value
 * instead of a raw response or an exception. Each method takes the same path: a successful
 * response becomes Success with its body. A 401 clears stored user data through dataClassNetwork
 * and returns an Error. Any other failure code returns an Error whose message comes from
 * parseError on the error body. A thrown exception becomes an Error carrying its message or a
 * fixed fallback text.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.model.Output.LoginResponse
import com.example.netwokmodule.model.Output.OTPResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.LoginBody
import com.example.netwokmodule.model.input.SendOtpBody
import com.example.netwokmodule.server.IAuthService
import com.example.netwokmodule.utils.DataClassNetwork
import com.weltavan.weltavan.model.input.AndroidVersionBody
import com.weltavan.weltavan.model.output.AndroidVersionResponse
import javax.inject.Inject

/**
 * The context is used only as the argument to removeAllDataUser when a call returns 401.
 */
class AuthRepository @Inject constructor(
    private val authService: IAuthService,
    private val dataClassNetwork: DataClassNetwork,
    private val context: Context
) {

    suspend fun sendOtp(body: SendOtpBody): UiState<OTPResponse> = try {
        val response = authService.sendOtp(body)
        if (response.isSuccessful)
            // A successful response with no body throws at !!, and the catch below turns that into
            // an Error.
            UiState.Success(response.body()!!)
        else
            (if (response.code() == 401) {
                // Unauthorized: clear the stored user data
                dataClassNetwork.removeAllDataUser(context)
                // The code 401 and literal message "401" set this case apart from errors whose
                // message is parsed from the server.
                UiState.Error(code = response.code(), message = "401")
            } else
                UiState.Error(message = DataClassNetwork().parseError(response.errorBody()!!), code = response.code()))
    } catch (e: Exception) {
        // Exceptions end here, including a null error body at !!, and no code argument is passed.
        UiState.Error(message = e.message ?: "خطای ناشناخته")
    }


    /**
     * Same handling as sendOtp, including the 401 data wipe.
     */
    suspend fun login(loginBody: LoginBody): UiState<LoginResponse> = try {
        val response = authService.login(loginBody)
        if (response.isSuccessful)
            UiState.Success(response.body()!!)
        else
            (if (response.code() == 401) {
                // Unauthorized: clear the stored user data
                dataClassNetwork.removeAllDataUser(context)
                UiState.Error(code = response.code(), message = "401")
            } else
                UiState.Error(message = DataClassNetwork().parseError(response.errorBody()!!), code = response.code()))
    } catch (e: Exception) {
        UiState.Error(message = e.message ?: "خطای ناشناخته")
    }


    /**
     * Same handling as sendOtp, so a 401 on the version check also clears stored user data.
     */
    suspend fun androidVersion(androidVersionBody: AndroidVersionBody): UiState<AndroidVersionResponse> = try {
        val response = authService.androidVersion(androidVersionBody)
        if (response.isSuccessful)
            UiState.Success(response.body()!!)
        else
            (if (response.code() == 401) {
                // Unauthorized: clear the stored user data
                dataClassNetwork.removeAllDataUser(context)
                UiState.Error(code = response.code(), message = "401")
            } else
                UiState.Error(message = DataClassNetwork().parseError(response.errorBody()!!), code = response.code()))
    } catch (e: Exception) {
        UiState.Error(message = e.message ?: "خطای ناشناخته")
    }

}
