/*
 * Sends like and unlike requests for a shop product through the injected service and turns each
 * reply into an ErrorResponse carrying a status code and any parsed error message. like and unLike
 * enqueue a Retrofit callback and return LiveData that is filled later from a background thread,
 * while likeResponse and unLikeResponse are suspend functions that return a UiState. On a 401
 * reply, all four methods clear the saved token, the "AuthToken" and "Circle" preferences and the
 * user data through DataClassNetwork. Each call builds its own ErrorResponse, so calls share no
 * state.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateLikeShopProductBody
import com.example.netwokmodule.server.IShopProductLikeService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopProductLikeRepository @Inject constructor(private val shopProductService: IShopProductLikeService)  {

    /**
     * Returns at once with an empty LiveData, and the result arrives later through postValue, so
     * callers must observe it rather than read its value right away.
     */
    fun like(createLikeShopProductBody: CreateLikeShopProductBody, context: Context): LiveData<ErrorResponse> {
        val data = MutableLiveData<ErrorResponse>()
        val shopProductResponse = ErrorResponse()

        shopProductService.like(createLikeShopProductBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // Any 2xx reply is reported as 200, so a 204 reply also shows statusCode
                        // 200.
                        shopProductResponse.statusCode = 200
                        data.postValue(shopProductResponse)
                    } else {
                        // On 401 the session data is cleared but nothing is posted, so observers
                        // of the returned LiveData never receive a value.
                        if (response.code() == 401) {
                            // Clear token and shared preferences
                            TokenManager.saveToken(context, null)
                            val prefs = context.getSharedPreferences("AuthToken", 0)
                            val prefs2 = context.getSharedPreferences("Circle", 0)
                            prefs.edit().clear().apply()
                            prefs2.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else {
                            // If the error body is null, errorMassage keeps the default from
                            // ErrorResponse, but the real status code is still set and posted.
                            response.errorBody()?.let { errorBody ->
                                val errorMessage = DataClassNetwork().parseError(errorBody)
                                shopProductResponse.errorMassage = errorMessage
                            }
                            shopProductResponse.statusCode = response.code()
                            data.postValue(shopProductResponse)
                        }
                    }
                } catch (e: Exception) {
                    // Errors while handling the response are ignored
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // This runs when no HTTP reply arrives, such as on a connection failure, and it
                // reports 404. A caller therefore cannot tell a real 404 from a network failure by
                // statusCode alone.
                shopProductResponse.statusCode = 404
                data.postValue(shopProductResponse)
            }
        })
        return data
    }

    /**
     * Must be called from a coroutine. Every outcome becomes a UiState, because exceptions thrown
     * by the service call are caught below instead of reaching the caller.
     */
    suspend fun likeResponse(
        createLikeShopProductBody: CreateLikeShopProductBody,
        context: Context
    ): UiState<ErrorResponse> {
        return try {
            val response = shopProductService.likeResponse(createLikeShopProductBody)

            if (response.isSuccessful) {
                val shopProductResponse = ErrorResponse()

                // Unlike like(), this keeps the real 2xx code, so a 201 reply is reported as 201.
                shopProductResponse.statusCode = response.code()
                shopProductResponse.hasError = false
                UiState.Success(shopProductResponse)

            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit().clear().apply()
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE).edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context)
                    // The error message is the literal text "401", and the code is passed
                    // alongside it, so callers can match on either value.
                    UiState.Error("401", response.code())
                } else {
                    // The !! throws if the error body is null. The outer catch then turns that
                    // into an Error built from the exception message, with no status code.
                    val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(errorMessage, response.code())
                }
            }

        } catch (e: Exception) {
            // This path passes no status code, and it falls back to fixed text when the exception
            // has no message.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Follows the same flow as like(), including posting nothing on 401 and reporting 404 on
     * failure, but the request targets the product id.
     */
    fun unLike(id:String,context: Context): LiveData<ErrorResponse> {
        val data = MutableLiveData<ErrorResponse>()
        val shopProductResponse = ErrorResponse()

        shopProductService.unLike(id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        shopProductResponse.statusCode = 200
                        data.postValue(shopProductResponse)
                    } else {
                        if (response.code() == 401) {
                            // Clear token and shared preferences
                            TokenManager.saveToken(context, null)
                            val prefs = context.getSharedPreferences("AuthToken", 0)
                            val prefs2 = context.getSharedPreferences("Circle", 0)
                            prefs.edit().clear().apply()
                            prefs2.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else {
                            response.errorBody()?.let { errorBody ->
                                val errorMessage = DataClassNetwork().parseError(errorBody)
                                shopProductResponse.errorMassage = errorMessage
                            }
                            shopProductResponse.statusCode = response.code()
                            data.postValue(shopProductResponse)
                        }
                    }
                } catch (e: Exception) {
                    // Errors while handling the response are ignored
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                shopProductResponse.statusCode = 404
                data.postValue(shopProductResponse)
            }
        })
        return data
    }

    /**
     * Same result mapping as likeResponse, with a log line under the tag "LikeError" added for
     * each outcome.
     */
    suspend fun unLikeResponse(id:String,context: Context): UiState<ErrorResponse> {
        return try {
            val response = shopProductService.unLikeResponse(id)

            if (response.isSuccessful) {
                // This logs at error level even though the call succeeded.
                Log.e("LikeError", "unLike ${response.code()} " )

                val shopProductResponse = ErrorResponse()
                shopProductResponse.statusCode = response.code()
                shopProductResponse.hasError = false
                UiState.Success(shopProductResponse)

            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit().clear().apply()
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE).edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context)
                    Log.e("LikeError", "unLike 401" )

                    UiState.Error("401", response.code())
                } else {
                    // Uses the same !! on the error body as likeResponse, so a null body ends in
                    // the catch block below.
                    val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)
                    Log.e("LikeError", "unLike $errorMessage " )

                    UiState.Error(errorMessage, response.code())
                }
            }

        } catch (e: Exception) {
            // The log uses the same fallback text as the returned Error, so the log and the UI
            // state show the same message.
            Log.e("LikeError", "unLike ${e.message ?: "خطای ناشناخته"}" )

            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
}
