/*
 * Wraps the follow-shop service so that callers can list a shop's followers, follow a shop or
 * unfollow one. Each of the three operations comes in two forms: an enqueue-based variant that
 * returns LiveData filled later from a Retrofit callback, and a suspend variant that returns a
 * UiState directly. Every variant handles HTTP 401 the same way. It nulls the token through
 * TokenManager, clears the "AuthToken" and "Circle" shared preferences, and calls
 * DataClassNetwork().removeAllDataUser. Other error bodies are turned into text by
 * DataClassNetwork().parseError.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.FollowersResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.server.IFollowShopService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The service is injected, and the class keeps no state between calls, so each call creates its
 * own LiveData or result object.
 */
class FollowerShopRepository @Inject constructor(
    private val followShopService: IFollowShopService
) {

    /**
     * Returns at once a LiveData that is still empty. Its value is posted later from Retrofit's
     * callback, so observers see a FollowersResponse whose statusCode tells success (200), an HTTP
     * error code, or 404 for a network failure.
     */
    fun followers(id:String,page:String,size:String, context: Context): LiveData<FollowersResponse> {
        val followResponseLiveData = MutableLiveData<FollowersResponse>()
        // This is a var because a successful body replaces it. The error and failure paths keep
        // writing into this empty instance, so their posted object carries only statusCode and
        // possibly errorMassage.
        var followResponse= FollowersResponse()
        // enqueue runs the request asynchronously. postValue is used below instead of setValue
        // because it can be called from any thread.
        followShopService.followers(id,page,size).enqueue(object : Callback<FollowersResponse> {
            override fun onResponse(
                call: Call<FollowersResponse>,
                response: Response<FollowersResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        // On success the server body replaces the local object, and statusCode 200
                        // is stamped onto it. Observers can therefore test statusCode the same way
                        // on every path.
                        followResponse = response.body()!!
                        followResponse.statusCode = 200
                        followResponseLiveData.postValue(followResponse)
                    } else if (response.code() == 401) {
                        // Unauthorized: drop the stored session
                        TokenManager.saveToken(context, null)
                        // In this callback variant the 401 branch posts nothing to the LiveData.
                        // An observer gets no value for that call; the only effect is the cleared
                        // session data.
                        val sharedPreferences =
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        val sharedPreferencesCircle =
                            context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        sharedPreferences.edit().clear().apply()
                        sharedPreferencesCircle.edit().clear().apply()
                        // Runs after both preference files are cleared, so any user data that
                        // DataClassNetwork keeps elsewhere is removed as well.
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        // The error body may be absent. In that case errorString stays null and
                        // errorMassage keeps its default, while statusCode still gets the real
                        // HTTP code.
                        val errorString = response.errorBody()?.let {
                            DataClassNetwork().parseError(it)
                        }
                        errorString?.let { followResponse.errorMassage = it }
                        followResponse.statusCode = response.code()
                        followResponseLiveData.postValue(followResponse)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<FollowersResponse>, t: Throwable) {
                // onFailure covers transport problems such as no connection or a timeout, where no
                // HTTP code exists. The code reports them as 404, so a 404 here can mean either a
                // real 404 reply or no reply at all.
                followResponse.statusCode = 404
                followResponseLiveData.postValue(followResponse)
            }
        })
        // Callers must observe this LiveData to get the result. Returning it before the callback
        // fires is why it starts empty.
        return followResponseLiveData
    }

    /**
     * Suspend counterpart of followers. It awaits the service response directly and maps it to
     * UiState. A successful call becomes Success with the body, 401 becomes Error("401", 401)
     * after the session is cleared, other codes become Error with the parsed body, and any thrown
     * exception becomes Error with its message.
     */
    suspend fun followersResponse(id:String,page:String,size:String, context: Context): UiState<FollowersResponse> {
        return try {
            // Any exception thrown here or below, including from the !! operators, is caught by
            // the outer try. It becomes an Error with no HTTP code.
            val response =  followShopService.followersResponse(id,page,size)
            if (response.isSuccessful) {
                // Unlike the callback variant, the body is passed through unchanged. No statusCode
                // is set on it.
                UiState.Success( response.body()!!)
            } else if (response.code() == 401) {
                // Unauthorized: drop the stored session
                TokenManager.saveToken(context, null)
                val sharedPreferences =
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                val editor=sharedPreferences.edit()
                editor.clear()
                editor.apply()
                val sharedPreferencesCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                val editorSq=sharedPreferencesCircle.edit()
                editorSq.clear()
                editorSq.apply()
                DataClassNetwork().removeAllDataUser(context)
                // The code field here is always 401, and the message is the literal "401" rather
                // than a parsed body.
                UiState.Error("401", response.code())
            } else {
                // If errorBody() is null, the !! throws. The catch then turns the result into
                // Error carrying the exception's message instead of the HTTP code.
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
            }
        } catch (ex: Exception) {
            // When the exception has no message, a fixed fallback text is used so the Error always
            // has a non-null message.
            UiState.Error(ex.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Same callback pattern as followers, but the response body is typed as JSONObject and
     * ignored. Only the HTTP outcome is turned into an ErrorResponse.
     */
    fun unFollow(id:String, context: Context): LiveData<ErrorResponse> {
        val followResponseLiveData = MutableLiveData<ErrorResponse>()
        // This is a val, unlike in followers: the instance is never replaced, only its fields are
        // set, and the same object is posted on every path.
        val followResponse= ErrorResponse()
        followShopService.unfollow(id).enqueue(object : Callback<JSONObject> {
            override fun onResponse(
                call: Call<JSONObject>,
                response: Response<JSONObject>
            ) {
                try {
                    if (response.isSuccessful) {
                        // Success is reported only through statusCode 200. hasError is left at
                        // whatever ErrorResponse defaults to, unlike the suspend variants, which
                        // set it to false.
                        followResponse.statusCode = 200
                        followResponseLiveData.postValue(followResponse)
                    } else if (response.code() == 401) {
                        // Unauthorized: drop the stored session
                        TokenManager.saveToken(context, null)
                        val sharedPreferences =
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        val sharedPreferencesCircle =
                            context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        sharedPreferences.edit().clear().apply()
                        sharedPreferencesCircle.edit().clear().apply()
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        val errorString = response.errorBody()?.let {
                            DataClassNetwork().parseError(it)
                        }
                        errorString?.let { followResponse.errorMassage = it }
                        followResponse.statusCode = response.code()
                        followResponseLiveData.postValue(followResponse)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                followResponse.statusCode = 404
                followResponseLiveData.postValue(followResponse)
            }
        })
        return followResponseLiveData
    }

    /**
     * Suspend counterpart of unFollow. On success it builds a fresh ErrorResponse carrying the
     * real HTTP code, for example 204 if the server answers with 204, and hasError set to false.
     */
    suspend fun unFollowResponse(id:String, context: Context): UiState<ErrorResponse> {
        return try {
            val response =  followShopService.unfollowResponse(id)
            if (response.isSuccessful) {
                 // The explicit return exits with the Success value, which is the same result the
                 // if-expression would have produced.
                 return UiState.Success( ErrorResponse().apply {
                    statusCode = response.code()
                    hasError = false
                })
            } else if (response.code() == 401) {
                // Unauthorized: drop the stored session
                TokenManager.saveToken(context, null)
                val sharedPreferences =
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                val editor=sharedPreferences.edit()
                editor.clear()
                editor.apply()
                val sharedPreferencesCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                val editorSq=sharedPreferencesCircle.edit()
                editorSq.clear()
                editorSq.apply()
                DataClassNetwork().removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
            }
        } catch (ex: Exception) {
            UiState.Error(ex.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Same flow as unFollow, but it sends the FollowBody to the service's follow call. A
     * successful call posts statusCode 200, a network failure posts 404, and on 401 the session is
     * cleared and nothing is posted.
     */
    fun follow(followBody: FollowBody, context: Context): LiveData<ErrorResponse> {
        val followResponseLiveData = MutableLiveData<ErrorResponse>()
        val followResponse= ErrorResponse()
        // The response body is not read. Success is decided only from response.isSuccessful, which
        // means a 2xx code.
        followShopService.follow(followBody).enqueue(object : Callback<JSONObject> {
            override fun onResponse(
                call: Call<JSONObject>,
                response: Response<JSONObject>
            ) {
                try {
                    if (response.isSuccessful) {
                        followResponse.statusCode = 200
                        followResponseLiveData.postValue(followResponse)
                    } else if (response.code() == 401) {
                        // Unauthorized: drop the stored session
                        TokenManager.saveToken(context, null)
                        val sharedPreferences =
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        val sharedPreferencesCircle =
                            context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        sharedPreferences.edit().clear().apply()
                        sharedPreferencesCircle.edit().clear().apply()
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        val errorString = response.errorBody()?.let {
                            DataClassNetwork().parseError(it)
                        }
                        errorString?.let { followResponse.errorMassage = it }
                        followResponse.statusCode = response.code()
                        followResponseLiveData.postValue(followResponse)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                followResponse.statusCode = 404
                followResponseLiveData.postValue(followResponse)
            }
        })
        return followResponseLiveData
    }

    /**
     * Suspend counterpart of follow, with the same mapping as unFollowResponse. Success wraps a
     * new ErrorResponse, 401 clears the session and returns Error("401", 401), other codes return
     * the parsed error, and exceptions return their message.
     */
    suspend fun followResponse(followBody: FollowBody, context: Context): UiState<ErrorResponse> {
        return try {
            val response =  followShopService.followResponse(followBody)
            if (response.isSuccessful) {
                // The real response code is copied into the result rather than a fixed 200, so
                // callers can tell a 201 from a 200.
                UiState.Success( ErrorResponse().apply {
                    statusCode = response.code()
                    hasError = false
                })
            } else if (response.code() == 401) {
                // Unauthorized: drop the stored session
                TokenManager.saveToken(context, null)
                val sharedPreferences =
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                val editor=sharedPreferences.edit()
                editor.clear()
                editor.apply()
                val sharedPreferencesCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                val editorSq=sharedPreferencesCircle.edit()
                editorSq.clear()
                editorSq.apply()
                DataClassNetwork().removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
            }
        } catch (ex: Exception) {
            UiState.Error(ex.message ?: "خطای ناشناخته")
        }
    }

}
