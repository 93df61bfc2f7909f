/*
 * Wraps two Retrofit calls in LiveData: each method returns an empty MutableLiveData at once and
 * fills it later from the enqueued callback. A successful body is posted as is. A 401 first wipes
 * the token, the "AuthToken" and "Circle" preference files and the stored user data, then posts a
 * response carrying the code. Any other HTTP error posts the parsed error body and code, and a
 * transport failure posts the throwable's message. Observers tell the outcomes apart by statusCode
 * and errorMassage.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.model.Output.ListKrResponse
import com.example.netwokmodule.model.Output.SingleKRResponse
import com.example.netwokmodule.server.IKRService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KRRepository @Inject constructor(
    private val krService: IKRService
) {
    /**
     * Returns before the request finishes; postValue can be called from any thread, so the
     * callback's thread does not matter.
     */
    fun my(context: Context): LiveData<ListKrResponse> {
        val data = MutableLiveData<ListKrResponse>()
        // Starts empty so the error and failure branches have an object to set fields on; the
        // success branch replaces it with the server body.
        var krResponse = ListKrResponse()
        krService.my()
            .enqueue(object : Callback<ListKrResponse?> {
                override fun onResponse(
                    call: Call<ListKrResponse?>,
                    response: Response<ListKrResponse?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            krResponse = response.body()!!
                            data.postValue(krResponse)
                        } else {
                             // The token and both preference files are cleared before observers
                             // are told, so anything reacting to the 401 already sees a logged-out
                             // state.
                             if (response.code() == 401) {
                                TokenManager.saveToken(context, null)
                                val sp: SharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                                val e: SharedPreferences = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                                 // Clear all SharedPreferences data
                                 sp.edit().clear().commit()
                                 // commit() writes synchronously, so both files are cleared on
                                 // disk before the 401 is posted.
                                 e.edit().clear().commit()
                                 DataClassNetwork().removeAllDataUser(context);
                                 // Only the code is set here, so a 401 posts statusCode 401 with
                                 // no error text.
                                 krResponse.statusCode = response.code()
                                 data.postValue(krResponse)
                            } else {
                                // A 500 with an error body, for example, posts the parseError text
                                // and 500; with no error body only the code is set.
                                if (response.errorBody() != null) {
                                    val errorJson: String = DataClassNetwork().parseError(response.errorBody()!!)
                                    krResponse.errorMassage = errorJson
                                }
                                krResponse.statusCode = response.code()
                                data.postValue(krResponse)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                 override fun onFailure(call: Call<ListKrResponse?>, t: Throwable) {
                     // A transport failure has no HTTP code, so only the message is filled, or an
                     // empty string when the throwable has none.
                     krResponse.errorMassage = t.message ?: ""
                     data.postValue(krResponse)
                 }
            })
        return data
    }

    /**
     * Same flow as my, for one item fetched by the given id.
     */
    fun getByID(id: String, context: Context): LiveData<SingleKRResponse> {
        val data =  MutableLiveData<SingleKRResponse>()
        var krResponse =  SingleKRResponse()
        krService.getByID(id)
            .enqueue(object : Callback<SingleKRResponse?> {
                override fun onResponse(
                    call: Call<SingleKRResponse?>,
                    response: Response<SingleKRResponse?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            krResponse = response.body()!!
                            data.postValue(krResponse)
                        } else {
                            if (response.code() == 401) {
                                TokenManager.saveToken(context, null)
                                val sp: SharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                                val e: SharedPreferences = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                                // Clear all SharedPreferences data
                                sp.edit().clear().commit()
                                e.edit().clear().commit()
                                DataClassNetwork().removeAllDataUser(context);
                                krResponse.statusCode = response.code()
                                data.postValue(krResponse)
                            } else {
                                if (response.errorBody() != null) {
                                    val errorJson: String = DataClassNetwork().parseError(response.errorBody()!!)
                                    krResponse.errorMassage = errorJson
                                }
                                krResponse.statusCode = response.code()
                                data.postValue(krResponse)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(call: Call<SingleKRResponse?>, t: Throwable) {
                    krResponse.errorMassage = t.message ?: ""
                    data.postValue(krResponse)
                }
            })
        return data
    }
}
