/*
 * Retrofit callback that delivers a comment-list response to a LiveData by way of the value held
 * in a shared AtomicReference. On success the parsed body replaces that value and is posted. On a
 * 401 the token, the "AuthToken" and "Circle" preferences and the user data are wiped, and nothing
 * is posted. On other error codes or transport failures the object already held gets an
 * errorMassage and is posted again, so the reference must already hold an object before the call
 * is enqueued.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoCommentRepositoryGetCommentsByIdClosure(
    private val massagesResponse: AtomicReference<CommentItemResponse?>,
    private val data: MutableLiveData<CommentItemResponse>,
    private val context: Context,
) : Callback<CommentItemResponse> {
    override fun onResponse(
        call: Call<CommentItemResponse>,
        response: Response<CommentItemResponse>,
    ) {
        try {
            if (response.isSuccessful) {
                // A null body makes !! throw, and the catch below swallows that, so nothing is
                // posted.
                massagesResponse.set(response.body()!!)
                data.postValue(massagesResponse.get())
            } else {
                if (response.code() == 401) {
                    // Unauthorized: drop the stored session and user data
                    TokenManager.saveToken(context, null)
                    val settings = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                    val settingsSerialNumberCode = context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                    settings.edit().clear().commit()
                    settingsSerialNumberCode.edit().clear().commit()
                    DataClassNetwork().removeAllDataUser(context)
                } else {
                    massagesResponse.get()!!.errorMassage = "error"
                    data.postValue(massagesResponse.get())
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(
        call: Call<CommentItemResponse>,
        t: Throwable,
    ) {
        massagesResponse.get()!!.errorMassage = t.message ?: "error"
        data.postValue(massagesResponse.get())
    }
}
