/*
 * Handles the JSONObject reply to an unfollow request and reports only a status code and an error
 * message through LiveData. The ErrorResponse passed in is changed and posted again for every
 * outcome except 401, so observers always receive this one reused instance. A 401 clears the
 * token, both preference files and the stored user data, and posts nothing.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowerUserRepositoryUnFollowClosure(private val followResponse: ErrorResponse, private val data: MutableLiveData<ErrorResponse> , private val context: Context):
    Callback<JSONObject> {
    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
        try {

            if (response.isSuccessful) {
                // The JSON body is never read; success is signalled only by status 200.
                followResponse.statusCode = 200
                data.postValue(followResponse)

            } else if (response.code() == 401) {
                // If the response is unauthorized, remove token

                TokenManager.saveToken(context, null)
                val sharedPreferences = context.getSharedPreferences(
                    "AuthToken",
                    Context.MODE_PRIVATE
                )
                val sharedPreferencesCircle =
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                sharedPreferences.edit().clear().apply()
                sharedPreferencesCircle.edit().clear().apply()
                DataClassNetwork().removeAllDataUser(context)

            } else {
                val errorBody = response.errorBody()
                errorBody?.let {
                    val errorMessage = DataClassNetwork().parseError(it)
                    // If parsing throws, the empty catch below drops it, so statusCode keeps its
                    // old value and nothing is posted.
                    followResponse.errorMassage = errorMessage
                }
                followResponse.statusCode = response.code()
                data.postValue(followResponse)
            }

        } catch (_: Exception) {

        }
    }

    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
        // Network and conversion failures show up as 404, the same code as an HTTP 404 reply.
        followResponse.statusCode = 404
        data.postValue(followResponse)
    }
}
