/*
 * Fetches a shop's level-four product categories in two ways: a LiveData filled by an enqueued
 * Retrofit callback, or a suspend call that returns the response object directly. Both handle the
 * reply the same way. A successful body is handed back as is. A 401 stores a null token through
 * TokenManager and removes user data through DataClassNetwork. Other errors put the parsed error
 * message and the HTTP status into an otherwise empty response object.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.model.Output.ShopProductCategoryLevelFourResponse
import com.example.netwokmodule.server.IShopCategoryService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the injected service, and each call builds its own LiveData or result
 * object, so separate calls never share results.
 */
class ShopProductCategoryRepository @Inject constructor(
    private val shopCategoryService: IShopCategoryService
) {
    fun getLevelFour(context: Context, idShop: String): LiveData<ShopProductCategoryLevelFourResponse> {
        val getCategoryResponse = MutableLiveData<ShopProductCategoryLevelFourResponse>()
        // Declared as var because the success branch replaces it with the server body, while the
        // error and failure paths mutate this fresh empty instance.
        var categoryServiceResponse = ShopProductCategoryLevelFourResponse()
        val call = shopCategoryService.getLevelFour(idShop)
        call.enqueue(object : Callback<ShopProductCategoryLevelFourResponse> {
            override fun onResponse(call: Call<ShopProductCategoryLevelFourResponse>, response: Response<ShopProductCategoryLevelFourResponse>) {
                try {
                    if (response.isSuccessful) {
                        categoryServiceResponse = response.body()!!
                        getCategoryResponse.postValue(categoryServiceResponse)
                    } else if (response.code() == 401) {

                        TokenManager.saveToken(context, null)
                        DataClassNetwork().removeAllDataUser(context)
                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val error = DataClassNetwork().parseError(errorBody)
                            categoryServiceResponse.errorMassage = error
                        }
                        // Example: a 500 reply with an error body posts errorMassage from
                        // parseError and statusCode 500; without an error body only the status
                        // code is set.
                        categoryServiceResponse.statusCode = response.code()
                        getCategoryResponse.postValue(categoryServiceResponse)
                    }
                } catch (_: Exception) {
                }
            }

            override fun onFailure(call: Call<ShopProductCategoryLevelFourResponse>, t: Throwable) {
                // A transport failure has no HTTP status, so 404 is written as the failure marker
                // before posting.
                categoryServiceResponse.statusCode = 404
                getCategoryResponse.postValue(categoryServiceResponse)
            }

        })
        return getCategoryResponse
    }

    /**
     * Coroutine counterpart of getLevelFour: the service call suspends instead of taking a
     * callback, and every outcome comes back as the return value.
     */
    suspend fun getLevelFourResponse(context: Context, idShop: String): ShopProductCategoryLevelFourResponse {
        val categoryServiceResponse = ShopProductCategoryLevelFourResponse()
        try {
            val response = shopCategoryService.getLevelFourResponse(idShop)

            try {
                if (response.isSuccessful) {
                    // A successful reply with an empty body falls back to the fresh response
                    // object instead of throwing.
                    return response.body() ?: categoryServiceResponse
                } else if (response.code() == 401) {

                    TokenManager.saveToken(context, null)
                    DataClassNetwork().removeAllDataUser(context)
                } else {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val error = DataClassNetwork().parseError(errorBody)
                        categoryServiceResponse.errorMassage = error
                    }
                }
                // Runs only for non-success replies, since success returns above, so it covers
                // both the 401 path and other error codes.
                categoryServiceResponse.statusCode = response.code()

            } catch (_: Exception) {
                categoryServiceResponse.statusCode = 404
            }
        } catch (e: Exception) {
            // The outer catch covers exceptions thrown by the suspend service call itself, before
            // any reply exists, and marks them with 404.
            categoryServiceResponse.statusCode = 404
        }
        return categoryServiceResponse
    }

}
