/*
 * Handles the reply to a request that returns a CreateShopProductModel and posts the result on the
 * LiveData in data. Success swaps the server's model into massagesResponse and posts it with
 * statusCode 200. A 401 resets the token, synchronously clears both preference files and calls
 * removeAllDataUser, with no post. Other codes and failures annotate the model already held, which
 * the caller must have placed in the reference before the call.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.CreateShopProductModel
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopProductRepositoryShopProductCreateClosure internal constructor(
    private val massagesResponse: AtomicReference<CreateShopProductModel?>,
    private val data: MutableLiveData<CreateShopProductModel>,
    private val context: Context
) : Callback<CreateShopProductModel> {
    /**
     * Observers always receive the object currently in massagesResponse, so statusCode is the
     * field that distinguishes success, HTTP error and failure.
     */
    override fun onResponse(
        call: Call<CreateShopProductModel>,
        response: Response<CreateShopProductModel>
    ) {
        try {
            if (response.isSuccessful) {
                massagesResponse.set(response.body()!!)
                massagesResponse.get()!!.statusCode = 200
                data.postValue(massagesResponse.get())
            } else if (response.code() == 401) {
                TokenManager.saveToken(context, null)
                val prefs = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                val prefsUserId = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                // Unlike apply(), commit() writes to disk on the calling thread and returns only
                // when the write finishes, so the files are empty on disk before removeAllDataUser
                // runs.
                prefs.edit().clear().commit()
                prefsUserId.edit().clear().commit()
                DataClassNetwork().removeAllDataUser(context)
            } else {
                val body = response.errorBody()
                if (body != null) {
                    massagesResponse.get()!!.errorMassage =
                        DataClassNetwork().parseError(body)
                }
                // Example: a 422 reply with a body posts errorMassage from parseError and
                // statusCode 422 on the held model.
                massagesResponse.get()!!.statusCode = response.code()
                data.postValue(massagesResponse.get())
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<CreateShopProductModel>, t: Throwable) {
        // A transport failure is posted as 404 on the held model, with no errorMassage set.
        massagesResponse.get()!!.statusCode = 404
        data.postValue(massagesResponse.get())
    }
}
