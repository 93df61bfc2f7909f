/*
 * Delivers the outcome of a Retrofit request that returns a FreeProcessResponse through a LiveData
 * and tags the object with its HTTP status. A 2xx body becomes the new content of the shared
 * AtomicReference. Any other code is written onto the object already there, so fields from an
 * earlier reply stay next to the new statusCode and errorMassage. onFailure and the error path
 * dereference that reference with !!, so it must hold an object before the call starts.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.FreeProcessResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreeProcessRepositoryChangeRandomClosure(
    private val freeProcessResponse: AtomicReference<FreeProcessResponse?>,
    private val data: MutableLiveData<FreeProcessResponse?>,
    private val context: Context
) : Callback<FreeProcessResponse?> {

    override fun onResponse(
        call: Call<FreeProcessResponse?>,
        response: Response<FreeProcessResponse?>
    ) {
        try {
            if (response.isSuccessful) {
                freeProcessResponse.set(response.body()!!)
                freeProcessResponse.get()!!.statusCode = 200
                data.postValue(freeProcessResponse.get())
            } else {
                if (response.code() == 401) {
                    // A 401 returns here without posting, so observers keep their last value while
                    // the token and the "AuthToken" and "Circle" preferences are cleared.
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
                    editAuth.edit().clear().apply()
                    //remove data
                    val data = DataClassNetwork()
                    data.removeAllDataUser(context)
                    return
                }
                // For a 500 with an error body, errorMassage gets parseError's result and
                // statusCode becomes 500 before the object is posted.
                if (response.errorBody() != null) {
                    freeProcessResponse.get()!!.errorMassage = DataClassNetwork().parseError(
                        response.errorBody()!!
                    )
                }
                freeProcessResponse.get()!!.statusCode = response.code()
                data.postValue(freeProcessResponse.get())
            }
        } catch (m: Exception) {
            // Exceptions from any !! above, such as a null body on a 2xx, are only logged under
            // this tag, and no value is posted.
            Log.i("catchUserRepository",m.message.toString())
        }
    }

    override fun onFailure(call: Call<FreeProcessResponse?>, t: Throwable) {
        freeProcessResponse.get()!!.statusCode = 404
        data.postValue(freeProcessResponse.get())
    }

}
