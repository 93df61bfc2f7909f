/*
 * Creates product comments and loads a product's paged comments, each in two styles: Retrofit
 * callbacks that post into LiveData, and suspend calls that return a UiState. All four methods
 * branch the same way on the reply: success, 401, or another error whose message is parsed from
 * the error body. On 401 the stored token is set to null and user data is removed through
 * DataClassNetwork; the callback methods also empty the "AuthToken" and "Circle" shared-preference
 * files. The suspend methods turn any exception into UiState.Error, while the callback methods
 * report transport failures with statusCode 404.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.ShopProductCommentsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateCommentShopProductBody
import com.example.netwokmodule.server.IShopProductCommentService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopProductCommentRepository @Inject constructor(
    private val shopProductCommentService: IShopProductCommentService
) {


    /**
     * Returns one of three results. Success wraps the reply body. A 401 gives Error with message
     * "401" and code 401 after the session data is removed. Any other error status gives Error
     * with the parsed server message and that status.
     */
    suspend fun createResponse(
        createCommentShopProductBody: CreateCommentShopProductBody,
        context: Context
    ): UiState<ResponseBody> {
        try {
            val response = shopProductCommentService
                .createResponse(createCommentShopProductBody)

            // The inner catch covers reading the reply, for example a null body or null error body
            // reaching !!, and turns the exception into an Error with no code argument.
            try {
                if (response.isSuccessful) {
                    return UiState.Success(response.body()!!)

                } else if (response.code() == 401) {

                    TokenManager.saveToken(context, null)
                    DataClassNetwork().removeAllDataUser(context)
                    return UiState.Error(
                        message = "401",
                        code = response.code()
                    )

                } else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    return UiState.Error(
                        message = error,
                        code = response.code()
                    )
                }
            } catch (e: Exception) {
                return UiState.Error(
                    message = e.message ?: "خطای ناشناخته"
                )
            }
        } catch (e: Exception) {
            // The outer catch handles exceptions from the suspend service call itself, before any
            // reply exists; the fixed fallback text is used when the exception has no message.
            return UiState.Error(
                message = e.message ?: "خطای ناشناخته"
            )
        }
    }

    /**
     * Callback form of comment creation. The returned LiveData receives an ErrorResponse whose
     * statusCode is 200 on success, the HTTP code on an error reply, or 404 on transport failure.
     */
    fun create(
        createCommentShopProductBody: CreateCommentShopProductBody,
        context: Context
    ): LiveData<ErrorResponse> {
        val postComment = MutableLiveData<ErrorResponse>()
        // One ErrorResponse is shared by both callbacks and is only mutated, never replaced,
        // because the reply body is not read on this path.
        val shopProductResponse = ErrorResponse()
        shopProductCommentService
            .create(createCommentShopProductBody)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // The reply body is ignored, and 200 is written explicitly rather than
                            // taken from the reply.
                            shopProductResponse.statusCode = 200
                            postComment.postValue(shopProductResponse)

                        } else if (response.code() == 401) {

                            TokenManager.saveToken(context, null)
                            // Besides the null token, both named preference files are emptied with
                            // apply, which commits in the background, before DataClassNetwork
                            // removes the remaining user data.
                            val preferencesToken =
                                context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val preferencesCircle =
                                context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                            preferencesToken.edit().clear().apply()
                            preferencesCircle.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)


                        } else {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                val error = DataClassNetwork().parseError(errorBody)
                                shopProductResponse.errorMassage = error
                            }
                            // Example: a 400 reply with an error body posts errorMassage from
                            // parseError and statusCode 400.
                            shopProductResponse.statusCode = response.code()
                            postComment.postValue(shopProductResponse)
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A transport failure has no HTTP status, so 404 serves as the failure marker
                    // posted to observers.
                    shopProductResponse.statusCode = 404
                    postComment.postValue(shopProductResponse)
                }

            })
        return postComment
    }

    /**
     * page, size and id go to the service unchanged as strings. The LiveData receives either the
     * server's comment page or an empty response carrying the error details.
     */
    fun getCommentsShopProduct(
        page: String,
        size: String,
        id: String,
        context: Context
    ): LiveData<ShopProductCommentsResponse> {
        val getComments = MutableLiveData<ShopProductCommentsResponse>()
        // Declared as var so the success branch can swap in the server body, while the error and
        // failure paths mutate this initial empty instance.
        var shopProductResponse = ShopProductCommentsResponse()
        shopProductCommentService
            .getByID(page, size, id)
            .enqueue(object : Callback<ShopProductCommentsResponse> {
                override fun onResponse(
                    call: Call<ShopProductCommentsResponse>,
                    response: Response<ShopProductCommentsResponse>
                ) {
                    try {
                        if (response.isSuccessful) {
                            shopProductResponse = response.body()!!
                            // Overwrites any status carried in the server body, so observers can
                            // test for 200 on success.
                            shopProductResponse.statusCode = 200
                            getComments.postValue(shopProductResponse)

                        } else if (response.code() == 401) {

                            TokenManager.saveToken(context, null)
                            val preferencesToken =
                                context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val preferencesCircle =
                                context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                            preferencesToken.edit().clear().apply()
                            preferencesCircle.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)


                        } else {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                val error = DataClassNetwork().parseError(errorBody)
                                shopProductResponse.errorMassage = error
                            }
                            // Example: a 403 reply with an error body posts the parsed message and
                            // statusCode 403 on the empty response.
                            shopProductResponse.statusCode = response.code()
                            getComments.postValue(shopProductResponse)
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onFailure(call: Call<ShopProductCommentsResponse>, t: Throwable) {
                    shopProductResponse.statusCode = 404
                    getComments.postValue(shopProductResponse)
                }

            })
        return getComments
    }

    /**
     * Suspend counterpart of getCommentsShopProduct with the same outcome rules as createResponse.
     * It returns Success with the comment page, Error "401" with code 401, or Error with the
     * parsed message and status.
     */
    suspend fun getCommentsShopProductResponse(
        page: String,
        size: String,
        id: String,
        context: Context
    ): UiState<ShopProductCommentsResponse> {
        try {
            val response = shopProductCommentService
                .getByIDResponse(page, size, id)

            try {
                if (response.isSuccessful) {
                    return UiState.Success(response.body()!!)
                } else if (response.code() == 401) {

                    TokenManager.saveToken(context, null)
                    DataClassNetwork().removeAllDataUser(context)
                    return UiState.Error(
                        message = "401",
                        code = response.code()
                    )

                } else {
                    // The !! makes a missing error body throw, and the inner catch turns that into
                    // an Error carrying only the exception message.
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    return UiState.Error(
                        message = error,
                        code = response.code()
                    )
                }
            } catch (e: Exception) {
                return UiState.Error(
                    message = e.message ?: "خطای ناشناخته"
                )
            }
        } catch (e: Exception) {
            // Reached when the suspend service call itself throws, for example on a network I/O
            // failure, so no status code is available.
            return UiState.Error(
                message = e.message ?: "خطای ناشناخته"
            )
        }
    }
}
