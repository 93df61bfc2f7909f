/*
 * Shared plumbing for the repositories. clearSession wipes the stored login, and three wrappers
 * turn Retrofit replies into results. apiCall and apiStatusCall run a suspend request and return
 * UiState: the first keeps the body, the second only the status. liveData enqueues a Call and
 * posts an ErrorResponse subtype to a LiveData. All three send a 401 through clearSession and turn
 * other error bodies into text with DataClassNetwork.parseError.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Unauthorized: drop the stored session
internal fun clearSession(context: Context) {
    TokenManager.saveToken(context, null)
    // Both preference files are cleared whole, not key by key. apply writes the change
    // asynchronously.
    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit().clear().apply()
    context.getSharedPreferences("Circle", Context.MODE_PRIVATE).edit().clear().apply()
    DataClassNetwork().removeAllDataUser(context)
}

/**
 * A 2xx reply with a body gives Success. A 2xx reply with a null body, such as a 204, gives
 * Error("Empty response", 204). A 401 clears the session and gives Error("401", 401). Any other
 * code gives the parsed error body, or "Unknown error", with that code. Any Exception thrown by
 * request becomes an Error with its message only.
 */
internal suspend fun <T> apiCall(context: Context, request: suspend () -> Response<T>): UiState<T> {
    return try {
        val response = request()
        when {
            response.isSuccessful -> response.body()?.let { UiState.Success(it) }
                ?: UiState.Error("Empty response", response.code())
            response.code() == 401 -> {
                clearSession(context)
                UiState.Error("401", response.code())
            }
            else -> UiState.Error(
                response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error",
                response.code()
            )
        }
    } catch (ex: Exception) {
        UiState.Error(ex.message ?: "خطای ناشناخته")
    }
}

// For endpoints whose body carries nothing the callers read: success is the status code alone.
internal suspend fun <T> apiStatusCall(context: Context, request: suspend () -> Response<T>): UiState<ErrorResponse> {
    return try {
        val response = request()
        when {
            // Success holds a fresh ErrorResponse with the real code, e.g. 204 stays 204, and
            // hasError false.
            response.isSuccessful -> UiState.Success(ErrorResponse().apply {
                statusCode = response.code()
                hasError = false
            })
            response.code() == 401 -> {
                clearSession(context)
                UiState.Error("401", response.code())
            }
            else -> UiState.Error(
                response.errorBody()?.let { DataClassNetwork().parseError(it) } ?: "Unknown error",
                response.code()
            )
        }
    } catch (ex: Exception) {
        UiState.Error(ex.message ?: "خطای ناشناخته")
    }
}

// Legacy form: posts the body (or `empty` with the error code and message) to a LiveData.
internal fun <T : ErrorResponse> Call<T>.liveData(empty: T, context: Context): LiveData<T> {
    val data = MutableLiveData<T>()
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // A null success body falls back to `empty`. statusCode is set to 200 even when
                // the reply was, say, 201.
                val body = response.body() ?: empty
                body.statusCode = 200
                data.postValue(body)
            } else if (response.code() == 401) {
                clearSession(context)
            } else {
                // The same `empty` instance carries the error. With no error body, errorMassage is
                // left untouched.
                response.errorBody()?.let { empty.errorMassage = DataClassNetwork().parseError(it) }
                empty.statusCode = response.code()
                data.postValue(empty)
            }
        }

        // Any transport or conversion failure is reported as statusCode 404 with a fixed message.
        // postValue hands the value to the main thread.
        override fun onFailure(call: Call<T>, t: Throwable) {
            empty.statusCode = 404
            empty.errorMassage = "مشکلی در ارتباط با سرور به وجود آمده"
            data.postValue(empty)
        }
    })
    return data
}
