/*
 * Wraps the point and power endpoints of IPointService and turns each HTTP outcome into a value
 * the UI can consume. It uses two styles: suspend functions call the service directly and return a
 * UiState, while callback functions enqueue a Retrofit Call and return a MutableLiveData that the
 * callback fills later. Both styles treat 401 as the end of the session and remove the stored user
 * data through DataClassNetwork; the callback style also clears the token and two
 * SharedPreferences files. Other non-2xx codes carry the parsed error body and the HTTP code, and
 * the callback style reports transport failures as status 404.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.PointResponse
import com.example.netwokmodule.model.Output.PowerAnalyticsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.WithdrawToWalletBody
import com.example.netwokmodule.server.IPointService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built by injection; the injected context is used only by my() for 401 cleanup, while every other
 * method takes the context it uses as a parameter.
 */
class PointRepository @Inject
constructor(private val pointService: IPointService, private val DataClassNetwork: DataClassNetwork, private val context: Context) {

    // Fetches the user's points in one suspending call; any exception thrown inside the try,
    // including network errors and the non-null assertions below, is turned into UiState.Error
    // rather than propagated.
    suspend fun my() : UiState<PointResponse> {
        return try {

            val response = pointService.my()
            if (response.isSuccessful) {
                // A 2xx response with an empty body throws at this assertion, and the catch below
                // turns it into an Error carrying the exception message.
                val data = response.body()!!
                UiState.Success(data)
            } else {
                // 401 is checked before any error body is read: stored user data is removed first,
                // then the Error carries the literal text "401" as its message along with the
                // code.
                if (response.code() == 401) {
                    DataClassNetwork.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    // For any other failure, such as 500, the error body is parsed into a message,
                    // giving Error(message, 500); a missing error body throws here and ends in the
                    // catch instead.
                    UiState.Error(
                        DataClassNetwork().parseError(response.errorBody()!!),
                        response.code()
                    )
                }
            }
        } catch (e: Exception) {
            // This Error has no HTTP code; its message is the exception's message, or a fixed
            // fallback text when that message is null.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }


    }

    // Same flow as my(), but it forwards powerType, which may be null, and performs 401 cleanup
    // with the context passed in, not the injected one.
    suspend fun logMyResponse(powerType: String?, context: Context) : UiState<PointResponse> {
        return try {

            val response = pointService.logMyResponse(powerType)
            if (response.isSuccessful) {
                val data = response.body()!!
                UiState.Success(data)
            } else {
                if (response.code() == 401) {
                    DataClassNetwork.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    UiState.Error(
                        DataClassNetwork.parseError(response.errorBody()!!),
                        response.code()
                    )
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }


    }

    // Returns at once with an empty LiveData that receives at most one value when the callback
    // runs, so callers must observe it rather than read it immediately.
    fun logMy(powerType: String, context: Context): LiveData<PointResponse> {
        val data: MutableLiveData<PointResponse> = MutableLiveData<PointResponse>()

        // Declared var because a successful response replaces it with the server body; the error
        // paths fill in this fresh instance instead.
        var powerResponse = PointResponse()
        pointService.logMy(powerType).enqueue(object : Callback<PointResponse>{
            override fun onResponse(
                call: Call<PointResponse>,
                response: Response<PointResponse>,
            ) {
                // Any exception inside onResponse, such as a null body on success, is swallowed by
                // the empty catch, and no value is posted.
                try {
                    if (response.isSuccessful) {
                        powerResponse = response.body()!!
                        // The status code is set to 200 on success so observers can branch on
                        // statusCode the same way for success and error.
                        powerResponse.statusCode = 200
                        // postValue can be called from any thread and hands the value to observers
                        // on the main thread.
                        data.postValue(powerResponse)
                    }else if (response.code() == 401) {
                        // On 401 the token is set to null, the "AuthToken" and "Circle" preference
                        // files are cleared synchronously with commit, and user data is removed;
                        // this branch posts no value.
                        TokenManager.saveToken(context, null)
                        val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        val sharedPreferencesCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        sharedPreferences.edit().clear().commit()
                        sharedPreferencesCircle.edit().clear().commit()
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        // The error message is filled only when an error body exists, but the
                        // status code is always copied, so a 403 with no body reaches observers as
                        // statusCode 403 with no message.
                        if (response.errorBody() != null) {
                            val error = DataClassNetwork().parseError(response.errorBody()!!)
                            powerResponse.errorMassage = error
                        }
                        powerResponse.statusCode = response.code()
                        data.postValue(powerResponse)
                    }
                } catch (e : Exception) {

                }
            }

            // Called when no HTTP response arrived; it is reported as statusCode 404 on the fresh
            // object, the same code an actual 404 response produces.
            override fun onFailure(call: Call<PointResponse>, t: Throwable) {
                powerResponse.statusCode = 404
                data.postValue(powerResponse)
            }
        })
        return data
    }

    // Suspend counterpart for analytics with the same branches as logMyResponse: Success with the
    // body, an Error with the literal "401" after cleanup, a parsed Error, or an exception
    // message.
    suspend fun powerAnalyticsResponse(powerType: String?, context: Context) : UiState<PowerAnalyticsResponse> {
        return try {

            val response = pointService.powerAnalyticsResponse(powerType)
            if (response.isSuccessful) {
                val data = response.body()!!
                UiState.Success(data)
            } else {
                if (response.code() == 401) {
                    DataClassNetwork.removeAllDataUser(context)
                    UiState.Error("401", response.code())
                } else {
                    UiState.Error(
                        DataClassNetwork().parseError(response.errorBody()!!),
                        response.code()
                    )
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }


    }
    // Callback counterpart of powerAnalyticsResponse, with the same branches as logMy: it posts on
    // success and non-401 errors, and on 401 it clears the session without posting.
    fun powerAnalytics(powerType: String, context: Context): LiveData<PowerAnalyticsResponse> {

        val data: MutableLiveData<PowerAnalyticsResponse> = MutableLiveData<PowerAnalyticsResponse>()

        // Replaced by the server body on success; otherwise this empty instance carries the error
        // message and status code.
        var powerResponse = PowerAnalyticsResponse()
        pointService.powerAnalytics(powerType).enqueue(object : Callback<PowerAnalyticsResponse>{
            override fun onResponse(
                call: Call<PowerAnalyticsResponse>,
                response: Response<PowerAnalyticsResponse>,
            ) {
                try {
                    if (response.isSuccessful) {
                        powerResponse = response.body()!!
                        powerResponse.statusCode = 200
                        data.postValue(powerResponse)
                    }else if (response.code() == 401) {
                        TokenManager.saveToken(context, null)
                        val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        val sharedPreferencesCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        sharedPreferences.edit().clear().commit()
                        sharedPreferencesCircle.edit().clear().commit()
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        if (response.errorBody() != null) {
                            val error = DataClassNetwork().parseError(response.errorBody()!!)
                            powerResponse.errorMassage = error
                        }
                        powerResponse.statusCode = response.code()
                        data.postValue(powerResponse)
                    }
                } catch (e : Exception) {

                }
            }

            override fun onFailure(call: Call<PowerAnalyticsResponse>, t: Throwable) {
                powerResponse.statusCode = 404
                data.postValue(powerResponse)
            }
        })
        return data
    }

    // Sends no parameters and yields the same PowerAnalyticsResponse type as powerAnalytics,
    // handled through identical success, 401, error and failure paths.
    fun pointView(context: Context): LiveData<PowerAnalyticsResponse> {

        val data: MutableLiveData<PowerAnalyticsResponse> = MutableLiveData<PowerAnalyticsResponse>()

        var powerResponse = PowerAnalyticsResponse()
        pointService.pointView().enqueue(object : Callback<PowerAnalyticsResponse>{
            override fun onResponse(
                call: Call<PowerAnalyticsResponse>,
                response: Response<PowerAnalyticsResponse>,
            ) {
                try {
                    if (response.isSuccessful) {
                        powerResponse = response.body()!!
                        powerResponse.statusCode = 200
                        data.postValue(powerResponse)
                    }else if (response.code() == 401) {
                        TokenManager.saveToken(context, null)
                        val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        val sharedPreferencesCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        sharedPreferences.edit().clear().commit()
                        sharedPreferencesCircle.edit().clear().commit()
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        if (response.errorBody() != null) {
                            val error = DataClassNetwork().parseError(response.errorBody()!!)
                            powerResponse.errorMassage = error
                        }
                        powerResponse.statusCode = response.code()
                        data.postValue(powerResponse)
                    }
                } catch (e : Exception) {

                }
            }

            override fun onFailure(call: Call<PowerAnalyticsResponse>, t: Throwable) {
                powerResponse.statusCode = 404
                data.postValue(powerResponse)
            }
        })
        return data
    }

    // The response body is never read, only the status, so an ErrorResponse serves as the carrier
    // for success as well as failure.
    fun exchangeCoin(context: Context): LiveData<ErrorResponse> {

        val data: MutableLiveData<ErrorResponse> = MutableLiveData<ErrorResponse>()

        // val because this single instance is only mutated and never replaced, whichever branch
        // runs.
        val powerResponse = ErrorResponse()
        pointService.exchangeCoin().enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                try {
                    if (response.isSuccessful) {
                        // Success is signalled only through statusCode 200, with errorMassage left
                        // untouched.
                        powerResponse.statusCode = 200
                        data.postValue(powerResponse)
                    }else if (response.code() == 401) {
                        TokenManager.saveToken(context, null)
                        val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        val sharedPreferenceCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        // Unlike the other methods, the preference files are cleared with apply,
                        // which writes in the background, so the clear may not be on disk yet when
                        // removeAllDataUser runs.
                        sharedPreferences.edit().clear().apply()
                        sharedPreferenceCircle.edit().clear().apply()
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        if (response.errorBody() != null) {
                            val error = DataClassNetwork().parseError(response.errorBody()!!)
                            powerResponse.errorMassage = error
                        }
                        powerResponse.statusCode = response.code()
                        data.postValue(powerResponse)
                    }
                } catch (e : Exception) {

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures are reported as 404, just as in the other callback methods.
                powerResponse.statusCode = 404
                data.postValue(powerResponse)
            }
        })
        return data
    }

    // Sends withdrawBody and reports only the outcome; its branches match exchangeCoin except that
    // the preference files are cleared with commit.
    fun withdrawToWallet(withdrawBody: WithdrawToWalletBody, context: Context): LiveData<ErrorResponse> {
        val data = MutableLiveData<ErrorResponse>()
        val powerResponse = ErrorResponse()

        pointService.withdrawToWallet(withdrawBody)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            powerResponse.statusCode = 200
                            // The 200 status alone tells observers that the withdrawal request
                            // succeeded.
                            data.postValue(powerResponse)
                        } else if (response.code() == 401) {
                            // The session is cleared in the same order as the other callback
                            // methods: token first, then both preference files, then the user
                            // data.
                            TokenManager.saveToken(context, null)
                            val sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val sharedPreferencesCircle = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                            sharedPreferences.edit().clear().commit()
                            sharedPreferencesCircle.edit().clear().commit()
                            DataClassNetwork().removeAllDataUser(context)
                        } else {
                            if (response.errorBody() != null) {
                                val error = DataClassNetwork().parseError(response.errorBody()!!)
                                powerResponse.errorMassage = error
                            }



                            // The HTTP code is copied even when no error body was present, for
                            // example a 422 with an empty body.
                            powerResponse.statusCode = response.code()
                            data.postValue(powerResponse)
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A network failure, with no server reply, is posted as statusCode 404.
                    powerResponse.statusCode = 404
                    data.postValue(powerResponse)
                }
            })

        return data
    }


}
