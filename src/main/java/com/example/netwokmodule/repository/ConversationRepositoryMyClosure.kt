/*
 * Retrofit callback for the conversations request that follows the same status handling as the
 * messages callback, but for ConversationsResponse. The AtomicReference passed in is the object
 * that error paths write into: success replaces its content with the body, while HTTP errors and
 * failures change and repost whatever it already holds. postValue lets these callbacks run off the
 * main thread.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.ConversationsResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConversationRepositoryMyClosure internal constructor(
    private val messageResponse: AtomicReference<ConversationsResponse?>,
    private val data: MutableLiveData<ConversationsResponse>,
    private val context: Context
) : Callback<ConversationsResponse?> {
    override fun onResponse(
        call: Call<ConversationsResponse?>,
        response: Response<ConversationsResponse?>
    ) {
        if (response.isSuccessful) {
            // If postValue is called again before the main thread dispatches, observers see only
            // the latest value.
            messageResponse.set(response.body()!!)
            messageResponse.get()!!.statusCode = HTTP_OK
            data.postValue(messageResponse.get())
        } else if (response.code() == HTTP_UNAUTHORIZED) {
            TokenManager.saveToken(context,null)
            DataClassNetwork().removeAllDataUser(context)
        } else {
            // The server error text is parsed only when an error body exists; otherwise
            // errorMassage keeps its previous value.
            if (response.errorBody() != null)
                messageResponse.get()!!.errorMassage =
                    DataClassNetwork().parseError(response.errorBody()!!)
            messageResponse.get()!!.statusCode = response.code()
            data.postValue(messageResponse.get())
        }
    }

    override fun onFailure(call: Call<ConversationsResponse?>, t: Throwable) {
        // Connection errors reuse code 404 with a fixed message instead of a real server status.
        messageResponse.get()!!.statusCode = HTTP_NOT_FOUND
        messageResponse.get()!!.errorMassage = "مشکلی در ارتباط با سرور به وجود آمده"
        data.postValue(messageResponse.get())
    }

}
