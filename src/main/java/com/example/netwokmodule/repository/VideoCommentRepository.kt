/*
 * Fetches and posts video comments and replies through the injected service, in two styles. Three
 * methods enqueue a Retrofit call and return a LiveData that a callback fills later. Four suspend
 * methods await the response and wrap it in a UiState. Except getCommentsById, which hands its
 * call to a separate callback class, every method maps the result the same way: success yields the
 * body, a 401 wipes the stored token and user data, and other codes carry the parsed error text
 * and status code. Nothing is kept between calls, since each call builds its own holder.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.CommentsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CommentVideoBody
import com.example.netwokmodule.server.IVideoCommentService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoCommentRepository @Inject constructor(private val videoCommentService: IVideoCommentService) {
    /**
     * Returns an empty LiveData at once, and the value arrives when the enqueued call completes.
     * Observers get one value on success, on a non-401 error, or on transport failure, but none
     * after a 401 or when the handling below throws.
     */
    fun getComments(id: String, context: Context): LiveData<CommentsResponse> {
        val data = MutableLiveData<CommentsResponse>()
        // The default instance holds the error fields. The success branch replaces it with the
        // server body, so statusCode and errorMassage are only ever set on this fresh object.
        var response = CommentsResponse()
        val call = videoCommentService.getComments(id)
        call.enqueue(object : Callback<CommentsResponse> {
            override fun onResponse(
                call: Call<CommentsResponse>,
                response2: Response<CommentsResponse>
            ) {
                try {
                    when {
                        response2.isSuccessful -> {
                            // The !! throws if a successful response has no body. The empty catch
                            // below then ends the callback without posting anything.
                            response = response2.body()!!
                            data.postValue(response)
                        }

                        // On 401 the token is cleared through TokenManager, the AuthToken and
                        // Circle preference files are emptied synchronously with commit, and
                        // removeAllDataUser runs. No value is posted to data.
                        response2.code() == 401 -> {
                            TokenManager.saveToken(context, null)
                            val elements: SharedPreferences =
                                context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val Circle: SharedPreferences =
                                context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                            elements.edit().clear().commit()
                            Circle.edit().clear().commit()
                            DataClassNetwork().removeAllDataUser(context)
                        }

                        else -> {
                            // The parsed error text is copied only when an error body exists, but
                            // the status code is set either way; for example, a 500 posts a
                            // default response with statusCode 500.
                            response2.errorBody()?.let { err ->
                                val errorMessage = DataClassNetwork().parseError(err)
                                response.errorMassage = errorMessage
                            }
                            response.statusCode = response2.code()
                            data.postValue(response)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<CommentsResponse>, t: Throwable) {
                // A transport failure with no HTTP response is reported as statusCode 400 on the
                // default response, so by code alone observers cannot tell it from a real HTTP
                // 400.
                response.statusCode = 400
                data.postValue(response)
            }
        })
        return data
    }

    fun getCommentsById(id: String, context: Context): LiveData<CommentItemResponse> {
        val data = MutableLiveData<CommentItemResponse>()
        // The atomic holder, seeded with a default response, is handed with the LiveData and
        // Context to VideoCommentRepositoryGetCommentsByIdClosure, which completes the call. This
        // method only returns the LiveData.
        val response = AtomicReference<CommentItemResponse?>(CommentItemResponse())
        val call = videoCommentService.getCommentsById(id)
        call.enqueue(VideoCommentRepositoryGetCommentsByIdClosure(response, data, context))
        return data
    }

    /**
     * Same flow as getComments, but it posts a CommentVideoBody and delivers the single created
     * item.
     */
    fun addComment(
        body: CommentVideoBody,
        context: Context
    ): LiveData<CommentItemResponse> {
        val data = MutableLiveData<CommentItemResponse>()
        var response = CommentItemResponse()
        val call = videoCommentService.addComment(body)
        call.enqueue(object : Callback<CommentItemResponse> {
            override fun onResponse(
                call: Call<CommentItemResponse>,
                response2: Response<CommentItemResponse>
            ) {
                try {
                    when {
                        response2.isSuccessful -> {
                            response = response2.body()!!
                            data.postValue(response)
                        }

                        response2.code() == 401 -> {
                            TokenManager.saveToken(context, null)
                            val elements: SharedPreferences =
                                context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val Circle: SharedPreferences =
                                context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                            elements.edit().clear().commit()
                            Circle.edit().clear().commit()
                            DataClassNetwork().removeAllDataUser(context)
                        }

                        else -> {
                            response2.errorBody()?.let { err ->
                                val errorMessage = DataClassNetwork().parseError(err)
                                response.errorMassage = errorMessage
                            }
                            response.statusCode = response2.code()
                            data.postValue(response)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<CommentItemResponse>, t: Throwable) {
                // Transport failures report 404 here, unlike the 400 used in getComments.
                response.statusCode = 404
                data.postValue(response)
            }
        })
        return data
    }

    /**
     * Suspends until the response arrives. It returns Success with the body, Error("401", 401)
     * after clearing the token and user data, or Error with the parsed message and the code.
     * Unlike the two add methods, it leaves the AuthToken and Circle preference files untouched on
     * 401.
     */
    suspend fun getCommentsByIdResponse(
        id: String, context: Context
    ): UiState<CommentItemResponse> {
        return try {
            val response = videoCommentService.getCommentsByIdResponse(id)

            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    DataClassNetwork().removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    // The !! throws when an error response has no body, and the catch then turns
                    // that into an Error carrying the exception message.
                    val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)

                    UiState.Error(errorMessage, response.code())
                }

            }
        } catch (e: Exception) {
            // Any thrown exception, including network failures from the service call, becomes an
            // Error with its message, or with the fixed fallback text when the message is null.
            // This one-argument form passes no status code.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * The page and size strings are passed to the service unchanged. The result is mapped exactly
     * as in getCommentsByIdResponse.
     */
    suspend fun getCommentsResponse(
        id: String, page: String, size: String, context: Context
    ): UiState<CommentsResponse> {
        return try {
            val response = videoCommentService.getCommentsResponse(id, page, size)

            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    DataClassNetwork().removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)

                    UiState.Error(errorMessage, response.code())
                }

            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    suspend fun addCommentResponse(
        body: CommentVideoBody, context: Context
    ): UiState<CommentItemResponse> {
        return try {
            val response = videoCommentService.addCommentResponse(body)

            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    // The core-ktx edit block applies its changes asynchronously by default,
                    // unlike the blocking commit used in the LiveData methods.
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit {
                        clear()
                    }
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE).edit {
                        clear()
                    }
                    DataClassNetwork().removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)

                    UiState.Error(errorMessage, response.code())
                }

            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Identical to addCommentResponse except that it calls addReplyResponse on the service, so
     * both share the same 401 cleanup of the token, preference files and user data.
     */
    suspend fun addReplyResponse(
        body: CommentVideoBody, context: Context
    ): UiState<CommentItemResponse> {
        return try {
            val response = videoCommentService.addReplyResponse(body)

            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit {
                        clear()
                    }
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE).edit {
                        clear()
                    }
                    DataClassNetwork().removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)

                    UiState.Error(errorMessage, response.code())
                }

            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

}
