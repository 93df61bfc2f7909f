/*
 * Starts a withdrawal request through IWithdrawService and returns LiveData before the network
 * call finishes; the result is posted later from the Retrofit callback. The callback fills one
 * shared WithdrawResponse and posts it in three cases: on success, the server body marked with
 * status 200; on an HTTP error other than 401, the response with the parsed error message and the
 * HTTP code; on transport failure, status 404. A 401 instead clears the stored token, the
 * AuthToken and Circle preferences, and the user data held by DataClassNetwork.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.WithdrawResponse
import com.example.netwokmodule.model.input.WithdrawBody
import com.example.netwokmodule.server.IWithdrawService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithDrawRepository @Inject constructor(private val withdrawService: IWithdrawService) {
    fun withdraw(withdrawBody: WithdrawBody,context: Context): LiveData<WithdrawResponse> {
        val data=MutableLiveData<WithdrawResponse>()
        // Both callbacks share this object. It stays a default instance unless a successful body
        // replaces it, so an error post carries only the fields set in that branch.
        var withdrawResponse=WithdrawResponse()

        withdrawService.withdraw(withdrawBody).enqueue(object :Callback<WithdrawResponse>{
            override fun onResponse(
                call: Call<WithdrawResponse>,
                response: Response<WithdrawResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        withdrawResponse = response.body()!!
                        withdrawResponse.statusCode=200
                        // postValue may be called from any thread, and observers receive the value
                        // on the main thread.
                        data.postValue(withdrawResponse)
                    } else {
                        if(response.code()==401){
                            // Session expired: drop the token and all stored user data
                            TokenManager.saveToken(context,null)
                            val sharedPreferencesToken=context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            val sharedPreferencesCircle=context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                            sharedPreferencesToken.edit().clear().apply()
                            sharedPreferencesCircle.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        }else{
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                val errorMessage = DataClassNetwork().parseError(errorBody)
                                withdrawResponse.errorMassage=errorMessage
                            }
                            withdrawResponse.statusCode=response.code()

                            data.postValue(withdrawResponse)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<WithdrawResponse>, t: Throwable) {
                // There is no HTTP response on this path, so 404 marks any transport or conversion
                // failure rather than a real server status.
                withdrawResponse.statusCode=404
                data.postValue(withdrawResponse)
            }
        })

        return data
    }

}
