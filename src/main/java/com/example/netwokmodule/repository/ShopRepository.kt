/*
 * Wraps each shop call of IShopService in a suspend function that turns the HTTP response into a
 * UiState for the caller. Every method takes the same three-way branch. A successful status yields
 * Success with the decoded body. A 401 clears stored user data through DataClassNetwork and yields
 * Error with the text "401". Any other status yields Error with the message parsed from the error
 * body. An Exception thrown inside the try becomes an Error with the exception message or a fixed
 * fallback text, so callers receive a UiState instead of handling that Exception.
 */
package com.example.netwokmodule.repository

import android.content.Context

import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.ShopsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateShopBody
import com.example.netwokmodule.server.IShopService
import com.example.netwokmodule.utils.DataClassNetwork

import javax.inject.Inject

/**
 * The context is kept only so that a 401 branch can hand it to removeAllDataUser, and the injected
 * dataClass is used only for that clearing step.
 */
class ShopRepository@Inject constructor(
    private val shopService: IShopService,
    private val dataClass: DataClassNetwork,
    private val context: Context
) {
    /**
     * The search text goes to shopService.search unchanged, and a successful result is the same
     * ShopsResponse type that shopByUsername and shops return.
     */
    suspend fun search(text: String): UiState<ShopsResponse> {
        return try {
            val response = shopService.search(text)

            // isSuccessful covers every 2xx code, so a 201 from create also takes this branch.
            if (response.isSuccessful) {
                val responseBody = response.body()!!
                UiState.Success(responseBody)
            } else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                // Other failures, such as 404 or 500, have their error body read by parseError,
                // and the status code travels with the message.
                val error = DataClassNetwork().parseError(response.errorBody()!!)
                UiState.Error(error, response.code())
            }
        } catch (e: Exception) {
            // This Error is built without a status code, unlike the HTTP branches, and it uses the
            // fallback text when the exception has no message.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    suspend fun shopByUsername(username: String): UiState<ShopsResponse> {
        return try {
            val response = shopService.shopByUsername(username)

            if (response.isSuccessful) {
                val responseBody = response.body()!!
                UiState.Success(responseBody)
            } else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                val error = DataClassNetwork().parseError(response.errorBody()!!)
                UiState.Error(error, response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Sends the body as given, and a success yields ShopResponse, a type no other method here
     * returns.
     */
    suspend fun create(createShopBody: CreateShopBody): UiState<ShopResponse> {
        return try {
            val response = shopService.create(createShopBody)

            if (response.isSuccessful) {
                val responseBody = response.body()!!
                UiState.Success(responseBody)
            } else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                val error = DataClassNetwork().parseError(response.errorBody()!!)
                UiState.Error(error, response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * page and size reach the service as strings with no range or number check here, so a bad
     * value only comes back as an error status.
     */
    suspend fun shops(page: String, size: String): UiState<ShopsResponse> {
        return try {
            val response = shopService.shops(page, size)

            if (response.isSuccessful) {
                val responseBody = response.body()!!
                UiState.Success(responseBody)
            } else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                val error = DataClassNetwork().parseError(response.errorBody()!!)
                UiState.Error(error, response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    suspend fun shopByID(id: String): UiState<ShopInfoResponse> {
        return try {
            val response = shopService.shopByID(id)

            if (response.isSuccessful) {
                val responseBody = response.body()!!
                UiState.Success(responseBody)
            } else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                val error = DataClassNetwork().parseError(response.errorBody()!!)
                UiState.Error(error, response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Follows the same flow as shopByID but calls shopService.shopByOwner, returning
     * ShopInfoResponse as well.
     */
    suspend fun shopByOwner(id: String): UiState<ShopInfoResponse> {
        return try {
            val response = shopService.shopByOwner(id)

            if (response.isSuccessful) {
                val responseBody = response.body()!!
                UiState.Success(responseBody)
            } else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                val error = DataClassNetwork().parseError(response.errorBody()!!)
                UiState.Error(error, response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Takes no arguments and passes none to the service; a 401 here clears user data exactly as
     * the other calls do.
     */
    suspend fun my(): UiState<ShopInfoResponse> {
        return try {
            val response = shopService.my()

            if (response.isSuccessful) {
                val responseBody = response.body()!!
                UiState.Success(responseBody)
            } else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                val error = DataClassNetwork().parseError(response.errorBody()!!)
                UiState.Error(error, response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

}
