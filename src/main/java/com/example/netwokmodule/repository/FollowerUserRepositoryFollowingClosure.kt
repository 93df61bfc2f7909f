/*
 * Turns the result of a Retrofit followers call into a LiveData update that carries a status code.
 * A successful body replaces the value in the shared AtomicReference and is posted with status
 * 200. A 401 clears the token and stored user data and posts nothing. Other HTTP errors and
 * transport failures set the code on whatever object the reference already holds (404 for
 * failures), so the reference must be non-null before they arrive.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.FollowersResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowerUserRepositoryFollowingClosure(private val followResponse: AtomicReference<FollowersResponse?>, private val data: MutableLiveData<FollowersResponse> , private val context: Context):
    Callback<FollowersResponse> {
    override fun onResponse(
        call: Call<FollowersResponse>,
        response: Response<FollowersResponse>
    ) {
        try {
            if (response.isSuccessful) {

                // The body replaces the reference value, so later error or failure callbacks
                // modify this same object.
                followResponse.set(response.body()!!)
                followResponse.get()!!.statusCode = 200
                data.postValue(followResponse.get())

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
                    // If the reference is null or parsing throws, the empty catch below drops the
                    // exception and nothing is posted.
                    followResponse.get()!!.errorMassage = errorMessage
                }
                followResponse.get()!!.statusCode = response.code()
                data.postValue(followResponse.get())
            }

        } catch (_: Exception) {

        }
    }

    override fun onFailure(call: Call<FollowersResponse>, t: Throwable) {
        // Network and conversion failures are reported as 404, so observers see the same code as
        // an HTTP 404 reply.
        followResponse.get()!!.statusCode = 404
        data.postValue(followResponse.get())
    }
}
