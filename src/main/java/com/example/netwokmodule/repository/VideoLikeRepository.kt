/*
 * Sends like and unlike requests for a video through the injected service, in two styles. like and
 * unlike enqueue a Retrofit call and return a LiveData at once; the matching callback class fills
 * it later from a per-call ErrorResponse held in an AtomicReference. likeResponse and
 * unLikeResponse are suspend functions that wait for the response and return a UiState instead.
 * Every path handles 401 the same way, clearing the token, the "AuthToken" and "Circle"
 * preferences and the user data.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.LikeVideoBody
import com.example.netwokmodule.server.IVideoLikeService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

class VideoLikeRepository @Inject constructor(private val videoLikeService: IVideoLikeService) {
    fun like(
        likeVideoBody: LikeVideoBody,
        context: Context,
    ): LiveData<ErrorResponse> {
        // Returned empty, it gets a value only when the callback posts one, and never for a 401.
        val data = MutableLiveData<ErrorResponse>()
        val massagesResponse = AtomicReference<ErrorResponse?>()
        // Seeded with a fresh object because the callback writes into it with !! and posts that
        // same instance.
        massagesResponse.set(ErrorResponse())
        videoLikeService.like(likeVideoBody).enqueue(
            VideoLikeRepositoryLikeCallback(
                massagesResponse,
                data,
                context,
            ),
        )
        return data
    }

    /**
     * Success wraps a new ErrorResponse carrying the real status code, so a 204 reaches callers as
     * 204, not as the 200 the enqueued callback reports.
     */
    suspend fun likeResponse(
        likeVideoBody: LikeVideoBody,
        context: Context,
    ): UiState<ErrorResponse> {
        return try {
            val response = videoLikeService.likeResponse(likeVideoBody)
            if (response.isSuccessful) {
                val errorResponse = ErrorResponse()
                errorResponse.statusCode = response.code()
                errorResponse.hasError = false
                UiState.Success(errorResponse)
            } else {
                if (response.code() == 401) {
                    // Unauthorized: drop the stored session and user data
                    TokenManager.saveToken(context, null)
                    val settings = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    val editor1 = settings.edit()
                    editor1.clear()
                    // apply writes asynchronously, unlike the commit used in the callback classes.
                    editor1.apply()
                    val settingsSerialNumberCode = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    val editor2 = settingsSerialNumberCode.edit()
                    editor2.clear()
                    editor2.apply()
                    DataClassNetwork().removeAllDataUser(context)
                    // Callers can spot the logout case by the message "401" together with code
                    // 401.
                    UiState.Error("401", response.code())
                } else {
                    // If errorBody()!! meets a null body or parseError throws, control goes to the
                    // catch below instead.
                    val message = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(message, response.code())
                }
            }
        } catch (e: Exception) {
            // Network and parsing exceptions end here with no status code, and with fixed fallback
            // text when the exception has no message.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    fun unlike(
        id: String,
        context: Context,
    ): LiveData<ErrorResponse> {
        val data = MutableLiveData<ErrorResponse>()
        val massagesResponse = AtomicReference<ErrorResponse?>()
        massagesResponse.set(ErrorResponse())
        // Same flow as like, except that VideoLikeRepositoryUnlikeCallback fills the LiveData.
        videoLikeService.unlike(id)
            .enqueue(VideoLikeRepositoryUnlikeCallback(massagesResponse, data, context))
        return data
    }

    /**
     * Mirrors likeResponse for the video id, but logs each outcome under the tag "LikeError",
     * success included.
     */
    suspend fun unLikeResponse(
        id: String,
        context: Context,
    ): UiState<ErrorResponse> {
        return try {
            val response = videoLikeService.unlikeResponse(id)
            if (response.isSuccessful) {
                Log.e("LikeError", "unLike ${response.code()} ")
                val errorResponse = ErrorResponse()
                errorResponse.statusCode = response.code()
                errorResponse.hasError = false
                UiState.Success(errorResponse)
            } else {
                if (response.code() == 401) {
                    // Unauthorized: drop the stored session and user data
                    TokenManager.saveToken(context, null)
                    val settings = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    val editor1 = settings.edit()
                    editor1.clear()
                    editor1.apply()
                    val settingsSerialNumberCode = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    val editor2 = settingsSerialNumberCode.edit()
                    editor2.clear()
                    editor2.apply()
                    DataClassNetwork().removeAllDataUser(context)
                    Log.e("LikeError", "unLike 401")
                    UiState.Error("401", response.code())
                } else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    Log.e("LikeError", "unLike $error ")
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            Log.e("LikeError", "unLike ${e.message ?: "خطای ناشناخته"}")
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
}
