/*
 * Receives the Retrofit reply for a Skus request and publishes the result on the LiveData in data.
 * On success, the response body replaces the object held in massagesResponse. On a 401, the saved
 * login state is wiped and nothing is posted. Any other HTTP code, or a transport failure, sets a
 * code on whatever object the reference already holds and posts that. The caller must put a
 * non-null Skus into the reference before enqueuing, because those paths dereference it with !!.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopProductRepositoryCreateSkuClosure internal constructor(
    private val massagesResponse: AtomicReference<Skus?>,
    private val data: MutableLiveData<Skus>,
    private val context: Context
) : Callback<Skus> {

    override fun onResponse(call: Call<Skus>, response: Response<Skus>) {
        try {
            if (response.isSuccessful) {
                // After this set, the reference holds the server's object, so a later error routed
                // through the same closure stamps that object rather than the seeded one.
                massagesResponse.set(response.body()!!)
                massagesResponse.get()!!.statusCode = 200
                data.postValue(massagesResponse.get())
            } else if (response.code() == 401) {
                // unauthorized: drop the token and all stored user data
                TokenManager.saveToken(context, null)
                val prefs = context.getSharedPreferences("AuthToken", 0)
                val prefsUserId = context.getSharedPreferences("Circle", 0)
                prefs.edit().clear().apply()
                prefsUserId.edit().clear().apply()
                DataClassNetwork().removeAllDataUser(context)
            } else {
                val body = response.errorBody()
                if (body != null) {
                    massagesResponse.get()!!.errorMassage =
                        DataClassNetwork().parseError(body)
                }
                // Example: a 422 reply with an error body posts the held Skus with errorMassage
                // taken from parseError and statusCode 422.
                massagesResponse.get()!!.statusCode = response.code()
                data.postValue(massagesResponse.get())
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<Skus>, t: Throwable) {
        // A failure with no HTTP reply is reported as 404, so observers cannot tell it apart from
        // a real 404 by statusCode alone.
        massagesResponse.get()!!.statusCode = 404
        data.postValue(massagesResponse.get())
    }
}
