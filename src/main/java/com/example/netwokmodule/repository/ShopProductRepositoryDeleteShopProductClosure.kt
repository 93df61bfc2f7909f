/*
 * Reports the result of a Retrofit call with an unread ResponseBody through a shared ErrorResponse
 * on the LiveData in data. The ErrorResponse must already be in massagesResponse, because success,
 * HTTP errors and failures all mutate it through get()!! and then post it. A 401 takes a separate
 * path: the token and the "AuthToken" and "Circle" preferences are cleared and removeAllDataUser
 * is called, with no post.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is internal, so only code in the same module can create this callback.
 */
class ShopProductRepositoryDeleteShopProductClosure internal constructor(private val massagesResponse: AtomicReference<ErrorResponse?>, private val data: MutableLiveData<ErrorResponse>, private val context: Context) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        try {
            if (response.isSuccessful) {
                massagesResponse.get()!!.statusCode = 200
                // postValue hands the value to the main thread; if several posts happen before it
                // runs, observers receive only the last.
                data.postValue(massagesResponse.get())
            } else if (response.code() == 401) {
                // clear saved token

                TokenManager.saveToken(context, null)
                // get sharedPreferences
                val prefs = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                val prefsUserId = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                // remove all data
                prefs.edit().clear().apply()
                prefsUserId.edit().clear().apply()

                // This runs after the two preference files are cleared. Nothing is posted on this
                // branch, so any screen waiting on data gets no update for a 401.
                DataClassNetwork().removeAllDataUser(context)

            } else {

                val body = response.errorBody()
                if (body != null) {
                    massagesResponse.get()!!.errorMassage = DataClassNetwork().parseError(body)
                }
                // Example: a 409 reply posts the held object with statusCode 409, plus a parsed
                // errorMassage when an error body exists.
                massagesResponse.get()!!.statusCode = response.code()
                data.postValue(massagesResponse.get())
            }
        }catch (e : Exception){
        }

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A network-level failure is represented as 404 rather than by a separate value.
        massagesResponse.get()!!.statusCode = 404
        data.postValue(massagesResponse.get())
        }
}
