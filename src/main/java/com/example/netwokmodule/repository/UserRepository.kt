/*
 * Wraps the IUserService endpoints for profile lookup, profile edits, push-token update, image
 * upload and user listing/search, and turns each HTTP outcome into a value the UI can read. Two
 * styles sit side by side. Callback methods enqueue a Retrofit Call and return a new
 * MutableLiveData that gets one postValue later, from whichever of onResponse or onFailure
 * Retrofit invokes. Suspend methods await a Response and return UserInfo, ErrorResponse, UiState
 * or Result directly. Transport failures are usually reported as status 404 (500 in
 * editUserPatchResponse), and on 401 several methods clear stored session data, though each method
 * does a different amount of that cleanup.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.UsersResponse
import com.example.netwokmodule.model.input.EditProfileBody
import com.example.netwokmodule.model.input.EditTokenFirebaseBody
import com.example.netwokmodule.server.IUserService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no mutable state of its own, so calls are independent and may run in any order; the
 * injected service is the only dependency.
 */
class UserRepository @Inject constructor(
    private val userService: IUserService,
) {
    /**
     * Returns at once with an empty LiveData; observers receive one UserInfo when the enqueued
     * request completes.
     */
    fun getByID(id: String,context: Context): LiveData<UserInfo> {
        val userById = MutableLiveData<UserInfo>()
        // Scratch object that carries the status code and error text in the non-success branches;
        // each call builds its own.
        var user = UserInfo()
        userService.getProfileById(id).enqueue(object : Callback<UserInfo> {
            override fun onResponse(
                call: Call<UserInfo>,
                response: Response<UserInfo>
            ) {
                if (response.isSuccessful) {
                    user.statusCode = response.code()
                    // A 2xx posts the decoded body as is, which may be null, and not the scratch
                    // `user` whose code was just set.
                    userById.postValue(response.body())
                } else if (response.code() == 401) {
                    // On 401 the stored session is torn down: null is passed to
                    // TokenManager.saveToken, both preference files are emptied and
                    // removeAllDataUser runs, then the 401 is posted so the observer can react.
                    TokenManager.saveToken(context, null)
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .apply()
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .apply()
                    DataClassNetwork().removeAllDataUser(context)
                    user.statusCode = response.code()
                    userById.postValue(user)

                }else{
                    // The error body can be read only once, so it is turned into a String here; a
                    // missing body becomes an empty message.
                    user.errorMassage = response.errorBody()?.string() ?: ""
                    user.statusCode = response.code()
                    userById.postValue(user)
                }
            }

            // Retrofit calls onFailure when no HTTP response was produced, for example on an I/O
            // or conversion error. Such failures are posted as 404 with the throwable's message.
            override fun onFailure(p0: Call<UserInfo>, p1: Throwable) {
                user.errorMassage = p1.localizedMessage
                user.statusCode = 404
                userById.postValue(user)
            }

        })

        return userById
    }

    /**
     * Suspend variant of getByID that never throws to the caller. Every outcome comes back as a
     * UserInfo whose statusCode says what happened: 200 on success, the HTTP code on error, or 404
     * on an exception.
     */
    suspend fun getByIdResponse(
        id: String, context: Context
    ):UserInfo{
        return try {
            val response = userService.getProfileByIdResponse(id)
            if (response.isSuccessful){
                // A 2xx with a body is stamped 200 whatever the exact code was. A 2xx with no
                // body, for example 204, becomes 404 with "Empty response".
                val userInfo = response.body()?.apply { statusCode = 200 } ?: UserInfo().apply {
                    statusCode = 404
                    errorMassage = "Empty response"
                }
                userInfo
            }else{
                // Same 401 cleanup as getByID. Unlike there, execution falls through so the 401
                // result also carries the error body text.
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .apply()
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .apply()
                    DataClassNetwork().removeAllDataUser(context)

                }
               UserInfo().apply {
                    statusCode = response.code()
                    errorMassage = response.errorBody()?.string() ?: "Unknown error"
                }
            }
        }catch (e:Exception){
           UserInfo().apply {
                statusCode =404
                errorMassage = e.localizedMessage ?: "Network call failed"
            }
        }
    }
 /**
  * Returns UiState. Success needs a non-null body, because `!!` throws on null and the catch below
  * turns that into UiState.Error.
  */
 suspend fun getByUsernameResponse(username: String,context: Context): UiState<UserInfo> {
	    return try {
                val response = userService.getUserByUsernameResponse(username)
                if (response.isSuccessful) {
                    UiState.Success(response.body()!!)
                } else {
                    // On 401 this path only calls removeAllDataUser; the token and the two
                    // preference files are left untouched, unlike profileResponse.
                    if (response.code() == 401){
                        DataClassNetwork().removeAllDataUser(context)
                        // The message is the literal "401" and the code is passed separately, so
                        // callers can test either.
                        UiState.Error("401",response.code())
                    }else
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
                }
            } catch (e: Exception) {
                // The exception branch passes no status code, and the fixed Persian text is used
                // when the exception has no message.
                UiState.Error(e.message ?: "خطای ناشناخته")
            }
	}
    /**
     * Callback profile fetch for the current user. Like getByID, it returns the LiveData at once
     * and posts later.
     */
    fun profile(context: Context): LiveData<UserInfo> {
        val liveDataProfile = MutableLiveData<UserInfo>()
        var profileUser = UserInfo()

        userService.profile().enqueue(object : Callback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                if (response.isSuccessful) {
                    // Both 2xx branches end up posting response.body(), so the code and message
                    // written to profileUser there are not what observers receive.
                    if (response.code() == 200) {
                        profileUser.statusCode = response.code()
                    } else {
                        profileUser.errorMassage = response.errorBody()?.string() ?: "Unknown error"
                        profileUser.statusCode = response.code()
                    }
                    liveDataProfile.postValue(response.body())

                } else {
                    // 401 clears the session the same way as getByID, then falls through so the
                    // posted object still carries the code and error text.
                    if (response.code() == 401) {
                        TokenManager.saveToken(context, null)
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            .edit()
                            .clear()
                            .apply()
                        context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                            .edit()
                            .clear()
                            .apply()
                        DataClassNetwork().removeAllDataUser(context)
                    }
                    profileUser.statusCode = response.code()
                    profileUser.errorMassage = response.errorBody()?.string() ?: "Unknown error"
                    liveDataProfile.postValue(profileUser)
                }

            }

            // Network or conversion failure, posted as 404 like the other callback methods.
            override fun onFailure(p0: Call<UserInfo>, p1: Throwable) {
                profileUser.errorMassage = p1.localizedMessage
                profileUser.statusCode = 404
                liveDataProfile.postValue(profileUser)
            }

        })
        return liveDataProfile
    }
    /**
     * Suspend profile fetch with the same UiState contract as getByUsernameResponse, but with full
     * session cleanup on 401.
     */
    suspend fun profileResponse(context: Context):UiState<UserInfo>
    {
         return try {
                 val response = userService.profileResponse()
                 if (response.isSuccessful) {
                     UiState.Success(response.body()!!)
                 } else {

                     // Clears the token, the AuthToken and Circle preference files and the user
                     // data before returning Error("401", 401).
                     if (response.code() == 401) {
                         TokenManager.saveToken(context, null)
                         context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                             .edit()
                             .clear()
                             .apply()
                         context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                             .edit()
                             .clear()
                             .apply()
                         DataClassNetwork().removeAllDataUser(context)
                         UiState.Error("401",response.code())
                     }else
                         UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())

                 }
             } catch (e: Exception) {
                 UiState.Error(e.message ?: "خطای ناشناخته")
             }
    }

    /**
     * Sends the push-token JSON. The result is an ErrorResponse whose statusCode is 200 for any
     * 2xx, so a 201 is also reported as 200.
     */
    fun editTokenFirebase(json: JSONObject, context: Context)
    : LiveData<ErrorResponse> {
        val liveDataTokenFirebase = MutableLiveData<ErrorResponse>()
        var errorMassage = ErrorResponse()
        userService.editTokenFirebase(json).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    errorMassage.statusCode = 200
                    liveDataTokenFirebase.postValue(errorMassage)
                } else {
                    // A 401 here sets an empty message and does no session cleanup, so handling
                    // the expired session is left to the observer.
                    when (response.code()) {
                        401 -> {
                            errorMassage.statusCode = response.code()
                            errorMassage.errorMassage = ""
                            liveDataTokenFirebase.postValue(errorMassage)
                        }


                        else -> {

                            errorMassage.statusCode = response.code()
                            errorMassage.errorMassage = response.errorBody()?.string() ?: "Unknown error"
                            liveDataTokenFirebase.postValue(errorMassage)
                        }
                    }
                }
            }

            // Uses p1.message rather than localizedMessage, unlike the other callbacks, and
            // reports 404.
            override fun onFailure(p0: Call<ResponseBody>, p1: Throwable) {
                errorMassage.statusCode = 404
                errorMassage.errorMassage = p1.message
                liveDataTokenFirebase.postValue(errorMassage)
            }

        })
        return liveDataTokenFirebase
    }

    /**
     * PUT of a user update built from an EditTokenFirebaseBody. Unlike editTokenFirebase, a 2xx
     * posts the actual response code.
     */
    fun editUserPut(
        userinfo: EditTokenFirebaseBody,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveDataUser = MutableLiveData<ErrorResponse>()
        var errorMassage = ErrorResponse()

        userService.editUserPut(userinfo).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                if (response.isSuccessful) {
                    liveDataUser.postValue(errorMassage.apply { statusCode = response.code() })
                } else {
                    // A 401 posts only the code and leaves errorMassage at its initial value; no
                    // stored data is cleared.
                    if (response.code() == 401) {
                        errorMassage.statusCode = response.code()
                        liveDataUser.postValue(errorMassage)
                    } else {
                        errorMassage.errorMassage = response.errorBody()?.string() ?: "Unknown error"
                        errorMassage.statusCode = response.code()
                        liveDataUser.postValue(errorMassage)
                    }

                }
            }

            override fun onFailure(p0: Call<ResponseBody>, p1: Throwable) {
                errorMassage.statusCode = 404
                errorMassage.errorMassage = p1.localizedMessage
                liveDataUser.postValue(errorMassage)            }

        })
        return liveDataUser
    }

    /**
     * PATCH of profile fields. It needs no Context because none of its branches touch stored
     * session data.
     */
    fun editUserPatch(editProfileBody: EditProfileBody): LiveData<ErrorResponse> {
        val liveDataUser = MutableLiveData<ErrorResponse>()
        var errorMassage = ErrorResponse()
        userService.editUserPATCH(editProfileBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    errorMassage.statusCode = response.code()
                    liveDataUser.postValue(errorMassage)
                }else{
                    // Same split as editUserPut: 401 carries just the code, and other errors carry
                    // the raw error body text.
                    if (response.code() == 401){
                        errorMassage.statusCode = response.code()
                        liveDataUser.postValue(errorMassage)
                    }else{
                        errorMassage.errorMassage = response.errorBody()?.string() ?: "Unknown error"
                        errorMassage.statusCode = response.code()
                        liveDataUser.postValue(errorMassage)
                    }

                }
            }

            override fun onFailure(p0: Call<ResponseBody>, p1: Throwable) {
                errorMassage.statusCode = 404
                errorMassage.errorMassage = p1.localizedMessage
                liveDataUser.postValue(errorMassage)
            }

        })
        return liveDataUser
    }
    /**
     * Suspend PATCH returning ErrorResponse: 200 for any 2xx, 401 unchanged, and otherwise the
     * real code with the message built by parseError.
     */
    suspend fun editUserPatchResponse(editProfileBody: EditProfileBody): ErrorResponse {
        val errorMassage = ErrorResponse()
        return try {
            val response = userService.editUserResponsePATCH(editProfileBody)
            if (response.isSuccessful) {
                    errorMassage.statusCode = 200
                errorMassage
                }else{
                if (response.code() == 401){
                    errorMassage.statusCode = 401
                    errorMassage
                }else{
                    // When the error body is absent the message stays null, because the let block
                    // is skipped.
                    errorMassage.errorMassage = response.errorBody()?.let { DataClassNetwork().parseError(it) }
                    errorMassage.statusCode = response.code()
                    errorMassage
                }

            }
        }catch (e:Exception)
        {
            // Exceptions are logged under this tag and reported as 500, where the other methods
            // use 404.
            Log.i("catchUserRepository",e.message.toString())
            errorMassage.errorMassage = e.message
            errorMassage.statusCode = 500
            errorMassage

        }

    }

    /**
     * Uploads one multipart part. On success the UiState carries the server's message, or "" if
     * the body or message is null.
     */
    suspend fun uploadImage(file : MultipartBody.Part): UiState<String>{
        return try {
            val response = userService.uploadImage(file)
            if (response.isSuccessful) {
                UiState.Success(response.body()?.message ?: "")
            } else {
                // The fixed text is returned with the HTTP code; the server's error body is not
                // read.
                UiState.Error("Upload failed", response.code())
            }
        }catch (e:Exception){
            UiState.Error(e.message?: "Unknown error")
            }
    }

    /**
     * Paged user listing. page, size and text are passed to the service unchanged as strings, and
     * the result arrives through the returned LiveData.
     */
    fun users(
        page: String,
        size: String,
        text: String,
        context: Context
    ): LiveData<UsersResponse> {
        val liveDataUsers =  MutableLiveData<UsersResponse>()
        var usersResponse=UsersResponse()

        userService.users(page, size, text).enqueue(object : Callback<UsersResponse>{
            override fun onResponse(
                call: Call<UsersResponse>,
                response: Response<UsersResponse>,
            ) {
                if (response.isSuccessful) {
                    usersResponse.statusCode = response.code()
                    // As in getByID, a 2xx posts the body itself, possibly null, rather than
                    // usersResponse.
                    liveDataUsers.postValue(response.body())
                } else {
                    if (response.code() == 401) {
                        // 401 only calls removeAllDataUser, then posts the bare code.
                        DataClassNetwork().removeAllDataUser(context)
                        usersResponse.statusCode = response.code()
                        liveDataUsers.postValue(usersResponse)
                    } else {
                        usersResponse.errorMassage = response.errorBody()?.string() ?: "Unknown error"
                        usersResponse.statusCode = response.code()
                        liveDataUsers.postValue(usersResponse)
                    }
                }
            }

            override fun onFailure(call: Call<UsersResponse>, t: Throwable) {
                usersResponse.errorMassage = t.localizedMessage
                usersResponse.statusCode = 404
                liveDataUsers.postValue(usersResponse)
            }

        })
        return liveDataUsers

    }

    /**
     * Same flow as users() but against the service's search endpoint; both methods must be changed
     * together to keep them in step.
     */
    fun search(
        page: String,
        size: String,
        text: String,
        context: Context
    ): LiveData<UsersResponse> {
        val liveDataUsers =  MutableLiveData<UsersResponse>()
        var usersResponse=UsersResponse()

        userService.search(page, size, text).enqueue(object : Callback<UsersResponse>{
            override fun onResponse(
                call: Call<UsersResponse>,
                response: Response<UsersResponse>,
            ) {
                if (response.isSuccessful) {
                    usersResponse.statusCode = response.code()
                    liveDataUsers.postValue(response.body())
                } else {
                    if (response.code() == 401) {
                        DataClassNetwork().removeAllDataUser(context)
                        usersResponse.statusCode = response.code()
                        liveDataUsers.postValue(usersResponse)
                    } else {
                        usersResponse.errorMassage = response.errorBody()?.string() ?: "Unknown error"
                        usersResponse.statusCode = response.code()
                        liveDataUsers.postValue(usersResponse)
                    }
                }
            }

            override fun onFailure(call: Call<UsersResponse>, t: Throwable) {
                usersResponse.errorMassage = t.localizedMessage
                usersResponse.statusCode = 404
                liveDataUsers.postValue(usersResponse)
            }

        })
        return liveDataUsers

    }
    /**
     * Suspend search returning UiState. Error text is "Error <code>", for example "Error 500", and
     * no separate code argument is passed.
     */
    suspend fun searchResponse(page: String, size: String, text: String): UiState<UsersResponse> {
        return try {
            val response = userService.searchResponse(page, size, text)
            if (response.isSuccessful) {
                // A null body throws at `!!` and is caught below, which yields "Error " followed
                // by the exception message.
                UiState.Success(response.body()!!)
            } else {
                UiState.Error("Error ${response.code()}")
            }
        } catch (e: Exception) {
            UiState.Error("Error ${e.message}")
        }
    }

    /**
     * Calls the same endpoint as searchResponse but wraps the outcome in Kotlin Result, so callers
     * use fold/getOrNull instead of matching on UiState.
     */
    suspend fun searchUsers(page: String, size: String, text: String): Result<UsersResponse> {
        return try {
            val response = userService.searchResponse(page, size, text)
            if (response.isSuccessful) {
                Result.success(response.body()!!)
            } else {
                // A non-2xx becomes a failure holding a new Exception whose message is "Error
                // <code>"; a thrown exception is passed through unchanged.
                Result.failure(Exception("Error ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
