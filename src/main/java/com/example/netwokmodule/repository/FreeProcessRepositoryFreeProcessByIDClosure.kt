/*
 * Posts the result of a Retrofit call for one FreeProcessItemResponse to a LiveData and records
 * the HTTP code in statusCode. A 2xx puts the body into the shared AtomicReference and posts it.
 * Non-2xx codes and failures mutate the object the reference already holds, which therefore must
 * be non-null before the request runs. A 401 clears authentication data and skips posting. On
 * failure the text of the Call object is also stored as the error message.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreeProcessRepositoryFreeProcessByIDClosure(
    private val userResponse: AtomicReference<FreeProcessItemResponse?>,
    private val data: MutableLiveData<FreeProcessItemResponse>,
    private val context: Context
) : Callback<FreeProcessItemResponse?> {

    override fun onResponse(
        call: Call<FreeProcessItemResponse?>,
        response: Response<FreeProcessItemResponse?>
    ) {
        try {
            if (response.isSuccessful) {
                // When the body is null on a 2xx, !! throws and the exception is only logged, so
                // no value is posted.
                userResponse.set(response.body()!!)
                userResponse.get()!!.statusCode = 200
                data.postValue(userResponse.get())
            } else {
                if (response.code() == 401) {
                    TokenManager.saveToken(context, null)
                    val prefsAuth = context.getSharedPreferences(
                        "AuthToken",
                        Context.MODE_PRIVATE
                    )
                    val editAuth = context.getSharedPreferences(
                        "Circle",
                        Context.MODE_PRIVATE
                    )
                    prefsAuth.edit().clear().apply()
                    // apply() empties the in-memory preferences at once and writes them to disk
                    // later, so later reads in the process see them cleared.
                    editAuth.edit().clear().apply()
                    //remove data
                    val data = DataClassNetwork()
                    data.removeAllDataUser(context)
                    return
                }
                if (response.errorBody() != null) {
                    userResponse.get()!!.errorMassage = DataClassNetwork().parseError(
                        response.errorBody()!!
                    )
                }
                userResponse.get()!!.statusCode = response.code()
                data.postValue(userResponse.get())
            }
        } catch (m: Exception) {
            Log.i("catchUserRepository",m.message.toString())
        }
    }

    override fun onFailure(call: Call<FreeProcessItemResponse?>, t: Throwable) {
        // errorMassage receives call.toString(), not the Throwable's message, so the cause in t is
        // not reported.
        userResponse.get()!!.errorMassage = call.toString()
        userResponse.get()!!.statusCode = 404
        data.postValue(userResponse.get())
    }

}
