/*
 * Retrofit callback that turns a free-process item reply into LiveData updates. A successful body
 * replaces the object in the shared AtomicReference, gets status 200 and is posted. A 401 clears
 * the token, the "AuthToken" and "Circle" preferences and the user data, and posts nothing. Other
 * codes and transport failures write their code onto the object already held, then post it, so the
 * reference must already be non-null.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreeProcessRepositoryRandomClosure(
    private val userResponse: AtomicReference<FreeProcessItemResponse?>,
    private val data: MutableLiveData<FreeProcessItemResponse?>,private val context: Context) :
    Callback<FreeProcessItemResponse>{
    override fun onResponse(
        call: Call<FreeProcessItemResponse>,
        response: Response<FreeProcessItemResponse>
    ) {

        try {



            if (response.isSuccessful) {
                // An empty successful body makes the !! throw; the catch below only logs it, so
                // nothing is posted.
                userResponse.set(response.body()!!)
                userResponse.get()!!.statusCode = 200


                data.postValue(userResponse.get())

            } else if (response.code() == 401) {
                TokenManager.saveToken(context, null)

                // Clear SharedPreferences
                val sharedPreferencesAuth: SharedPreferences =
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                val sharedPreferencesCircle: SharedPreferences =
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                sharedPreferencesAuth.edit().clear().apply()
                sharedPreferencesCircle.edit().clear().apply()
                DataClassNetwork().removeAllDataUser(context)


            } else {

                // Error replies change the held object in place instead of replacing it.
                response.errorBody()?.let { errorBody ->
                    val errorMessage = DataClassNetwork().parseError(errorBody)

                    userResponse.get()!!.errorMassage = errorMessage

                }

                userResponse.get()!!.statusCode = response.code()


                data.postValue(userResponse.get())
            }

        } catch (e: Exception) {
            Log.i("catchUserRepository", e.message.toString())
        }
    }



    override fun onFailure(call: Call<FreeProcessItemResponse>, t: Throwable) {
        // Every transport failure is reported as status 404.
        userResponse.get()!!.statusCode = 404
        data.postValue(userResponse.get())

    }
}
