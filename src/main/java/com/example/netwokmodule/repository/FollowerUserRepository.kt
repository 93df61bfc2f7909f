/*
 * Wraps the follow-related calls of IFollowUserService (followers list, following list, follow,
 * unfollow) in two styles. The LiveData methods enqueue a Retrofit call and post one result from
 * its callback. The suspend methods await a Response and return a UiState Success or Error. Every
 * 401 leads to a local sign-out: TokenManager gets a null token, the "AuthToken" and "Circle"
 * preference files are cleared, and DataClassNetwork removes stored user data. Other non-2xx
 * answers carry the HTTP code and a message parsed from the error body.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.FollowersResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.server.IFollowUserService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state between calls, so every call builds its own LiveData or result object; only the
 * injected service is shared.
 */
class FollowerUserRepository@Inject constructor(private val followersService: IFollowUserService){


    /**
     * Returns the LiveData at once; the value arrives later from the enqueue callback, and
     * postValue lets it be set from any thread.
     */
    fun followers(id:String,page:String,size:String,context: Context): LiveData<FollowersResponse> {
        val responseLiveData= MutableLiveData<FollowersResponse>()
                // Starts as a blank FollowersResponse that carries the status and message on error
                // paths; on success it is replaced by the server body.
                var followResponse= FollowersResponse()

        followersService.followers(id,page,size).enqueue(object : Callback<FollowersResponse> {
            override fun onResponse(call: Call<FollowersResponse>, response: Response<FollowersResponse>) {
                try {
                    if (response.isSuccessful) {
                        // If a successful response has no body, the !! throws and the catch below
                        // posts the still-blank object with status 404.
                        followResponse=response.body()!!

                    // Any 2xx is reported as 200, so a 201 from the server reaches observers as
                    // 200.
                    followResponse.statusCode= 200
                    responseLiveData.postValue(followResponse)
                } else{
                        // The 401 branch clears the session data and posts no value, so observers
                        // of this LiveData get nothing for this call.
                        if (response.code() == 401){
                            val sharedPreferences: SharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val sharedPreferences2: SharedPreferences = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)

                            TokenManager.saveToken(context,null)
                            sharedPreferences.edit().clear().apply()
                            sharedPreferences2.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else{
                            // The error body may be absent, or parsing may yield null; in either
                            // case errorMassage keeps its default, while statusCode still takes
                            // the real code, for example 500.
                            val errorBody = response.errorBody()?.let { DataClassNetwork().parseError(it) }
                            errorBody?.let { followResponse.errorMassage = it }
                            followResponse.statusCode = response.code()
                            responseLiveData.postValue(followResponse)
                        }

                        }
                }catch (e :Exception){
                    // Any exception thrown inside onResponse is reported as 404, not as its real
                    // cause.
                    followResponse.statusCode = 404
                    responseLiveData.postValue(followResponse)
                }
            }

            override fun onFailure(call: Call<FollowersResponse>, t: Throwable) {

                // Transport or conversion failures also become 404, which observers cannot tell
                // apart from a real 404 sent by the server.
                followResponse.statusCode = 404
                responseLiveData.postValue(followResponse)
            }

        })
        return responseLiveData
    }

    /**
     * Must be called from a coroutine and yields exactly one UiState. No exception escapes,
     * because the whole body sits inside try.
     */
    suspend fun followersResponse(id: String, page: String, size: String, context: Context): UiState<FollowersResponse> {
        return try {
            val response = followersService.followersResponse(id, page, size)

            if (response.isSuccessful) {
                // A successful response with a null body throws at the !! and ends in the catch,
                // giving an Error with the exception's message.
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    val circlePreferences = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)

                    TokenManager.saveToken(context, null)
                    sharedPreferences.edit().clear().apply()
                    circlePreferences.edit().clear().apply()

                    DataClassNetwork().removeAllDataUser(context)
                    // The message is the literal text "401" and the code is 401, so callers can
                    // spot a sign-out by either value.
                    UiState.Error("401", response.code())
                } else {
                    // A missing error body throws at the !!, and the catch then returns an Error
                    // without the HTTP code.
                    val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message; the code argument is
            // left to UiState's own default.
            UiState.Error( e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Same flow as followersResponse but calls the following endpoint, and also returns
     * FollowersResponse.
     */
    suspend fun followingResponse(id: String, page: String, size: String, context: Context): UiState<FollowersResponse> {
        return try {
            val response :Response<FollowersResponse> = followersService.followingResponse(id, page, size)

            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code() == 401) {
                    val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    val circlePreferences = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)

                    TokenManager.saveToken(context, null)
                    sharedPreferences.edit().clear().apply()
                    circlePreferences.edit().clear().apply()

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
     * The AtomicReference lets the closure swap in the server body while sharing the holder; that
     * closure is what posts the result.
     */
    fun following(id:String,page:String,size:String,context: Context): LiveData<FollowersResponse> {

        val responseLiveData= MutableLiveData<FollowersResponse>()
         val followResponse= AtomicReference<FollowersResponse?>(FollowersResponse())

        followersService.following(id,page,size).enqueue(FollowerUserRepositoryFollowingClosure(followResponse, responseLiveData, context))
        return responseLiveData
    }


    /**
     * The blank ErrorResponse is handed to the closure, which fills it and posts it into the
     * returned LiveData.
     */
    fun unFollow(id:String,context: Context): LiveData<ErrorResponse> {
        val responseLiveData= MutableLiveData<ErrorResponse>()
        val unFollow= ErrorResponse()
        followersService.unfollow(id).enqueue(FollowerUserRepositoryUnFollowClosure(unFollow, responseLiveData, context))
        return responseLiveData

    }

    /**
     * Unlike the LiveData variants, success keeps the real status code, so a 204 stays 204, and
     * hasError is set explicitly to false.
     */
    suspend fun unFollowResponse(id: String, context: Context): UiState<ErrorResponse> {
        return try {
            val response = followersService.unfollowResponse(id)

            if (response.isSuccessful) {
                // موفقیت در حذف فالوو
                UiState.Success(ErrorResponse().apply {
                    statusCode = response.code()
                    hasError = false
                })
            } else {
                when (response.code()) {
                    401 -> {

                        // The token is cleared first, then both preference files, then the stored
                        // user data; every 401 branch here does the same steps.
                        TokenManager.saveToken(context,null)


                        val sharedPref: SharedPreferences = context.getSharedPreferences("AuthToken",
                            Context.MODE_PRIVATE)

                        sharedPref.edit().clear().apply()
                        val sharedPref2: SharedPreferences = context.getSharedPreferences("Circle",
                            Context.MODE_PRIVATE)

                        sharedPref2.edit().clear().apply()
                        DataClassNetwork().removeAllDataUser(context)

                        UiState.Error("401", response.code())
                    }

                    else -> {
                        val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)
                        UiState.Error(errorMessage, response.code())
                    }
                }
            }

        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }



    /**
     * The JSONObject body of a successful response is never read; success is signalled only by
     * statusCode 200.
     */
    fun follow(followBody: FollowBody, context: Context): LiveData<ErrorResponse> {
        val responseLiveData= MutableLiveData<ErrorResponse>()
        val followResponse= ErrorResponse()

        followersService.follow(followBody).enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                try {
                    if (response.isSuccessful) {

                    followResponse.statusCode= 200
                    responseLiveData.postValue(followResponse)
                } else{
                        // As in followers, a 401 clears the session without posting, so observers
                        // receive no value.
                        if (response.code() == 401){
                            val sharedPreferences: SharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val sharedPreferences2: SharedPreferences = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)

                            TokenManager.saveToken(context,null)
                            sharedPreferences.edit().clear().apply()
                            sharedPreferences2.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else{
                            val errorBody = response.errorBody()?.let { DataClassNetwork().parseError(it) }
                            errorBody?.let { followResponse.errorMassage = it }
                            followResponse.statusCode = response.code()
                            responseLiveData.postValue(followResponse)
                        }

                        }
                }catch (e :Exception){ }
            }

            // A network failure is reported as status 404 with no message set.
            override fun onFailure(call: Call<JSONObject>, t: Throwable) {

                followResponse.statusCode = 404
                responseLiveData.postValue(followResponse)
            }

        })
        return responseLiveData
    }


    /**
     * Same mapping as unFollowResponse: success keeps the server code, 401 signs out and returns
     * Error("401", 401), and other codes return the parsed message.
     */
    suspend fun followResponse(followBody: FollowBody, context: Context): UiState<ErrorResponse> {
        return try {
            val response = followersService.followResponse(followBody)

            if (response.isSuccessful) {
                // موفقیت در فالو کردن
                UiState.Success(ErrorResponse().apply {
                    statusCode = response.code()
                    hasError = false
                })
            } else {
                when (response.code()) {
                    401 -> {
                        TokenManager.saveToken(context,null)


                        val sharedPref: SharedPreferences = context.getSharedPreferences("AuthToken",
                            Context.MODE_PRIVATE)

                        sharedPref.edit().clear().apply()
                        val sharedPref2: SharedPreferences = context.getSharedPreferences("Circle",
                            Context.MODE_PRIVATE)

                        sharedPref2.edit().clear().apply()
                        DataClassNetwork().removeAllDataUser(context)

                        UiState.Error("401", response.code())
                    }
                    else -> {
                        // A missing error body throws here and ends in the generic catch, losing
                        // the HTTP code.
                        val errorMessage = DataClassNetwork().parseError(response.errorBody()!!)
                        UiState.Error(errorMessage, response.code())
                    }
                }
            }

        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
}
