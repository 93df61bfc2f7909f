/*
 * Publishes a ShopProductsNewResponse, or an error code, from a Retrofit callback to the LiveData
 * in data. Success stores the body in massagesResponse and posts it with statusCode 200. A 401
 * resets the token, synchronously empties both preference files, removes user data and posts
 * nothing. Other HTTP codes and transport failures write a status onto the response already held;
 * unlike most of these callbacks, the error body is never parsed here.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopProductRepositoryShopProductFreeClosure internal constructor(
    private val massagesResponse: AtomicReference<ShopProductsNewResponse?>,
    private val data: MutableLiveData<ShopProductsNewResponse>,
    private val context: Context
) : Callback<ShopProductsNewResponse> {

    override fun onResponse(
        call: Call<ShopProductsNewResponse>,
        response: Response<ShopProductsNewResponse>
    ) {
        // check response is Successful
        try {

            if (response.isSuccessful) {
                // From this point, the reference holds the server's object, which later errors on
                // this closure will mutate.
                massagesResponse.set(response.body()!!)
                massagesResponse.get()!!.statusCode = 200
                data.postValue(massagesResponse.get())
            } else if (response.code() == 401) {
                TokenManager.saveToken(context, null)
                val prefs = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                val prefsUserId = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                // commit() blocks until the cleared preferences reach disk, rather than writing in
                // the background as apply() would.
                prefs.edit().clear().commit()
                prefsUserId.edit().clear().commit()
                DataClassNetwork().removeAllDataUser(context)
            } else {

                // No errorMassage is written, so a 500 reply posts statusCode 500 with whatever
                // errorMassage the held object already carried.
                massagesResponse.get()!!.statusCode = response.code()
                data.postValue(massagesResponse.get())
            }


        } catch (e: Exception) {

        }


    }

    override fun onFailure(call: Call<ShopProductsNewResponse>, t: Throwable) {
        // Throws if massagesResponse was never seeded, because get() would return null.
        massagesResponse.get()!!.statusCode = 404
        data.postValue(massagesResponse.get())
    }

}
