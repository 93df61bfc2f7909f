/*
 * Reports the outcome of a Retrofit call typed MessageResponse through a MutableLiveData. Unlike
 * the two AtomicReference callbacks, it mutates one MessageResponse given at construction and
 * posts that same instance in every branch except 401.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConversationRepositorySendMessageClosure internal constructor(
    private val messageResponse: MessageResponse,
    private val data: MutableLiveData<MessageResponse>,
    private val context: Context
) : Callback<MessageResponse?> {
    override fun onResponse(
        call: Call<MessageResponse?>,
        response: Response<MessageResponse?>
    ) {
        if (response.isSuccessful) {
            // The response body is not read, and success is signalled only by status 200 on the
            // supplied object.
            messageResponse.statusCode = HTTP_OK
            data.postValue(messageResponse)
        } else if (response.code() == HTTP_UNAUTHORIZED) {
            // A 401 clears the token and stored user data and leaves the LiveData unchanged.
            TokenManager.saveToken(context,null)
            DataClassNetwork().removeAllDataUser(context)
        } else {
            if (response.errorBody() != null)
                messageResponse.errorMassage =
                    DataClassNetwork().parseError(response.errorBody()!!)
            messageResponse.statusCode = response.code()
            data.postValue(messageResponse)
        }
    }

    override fun onFailure(call: Call<MessageResponse?>, t: Throwable) {
        // Transport failures yield status 404 plus a fixed message.
        messageResponse.statusCode = HTTP_NOT_FOUND
        messageResponse.errorMassage = "مشکلی در ارتباط با سرور به وجود آمده"
        data.postValue(messageResponse)
    }
}
