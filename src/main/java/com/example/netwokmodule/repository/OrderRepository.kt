/*
 * Wraps each order call on IOrderService into a UiState so callers never see raw Retrofit
 * responses or exceptions. Every method follows the same path: a 2xx response becomes Success, a
 * 401 first calls dataClass.removeAllDataUser(context) and then returns Error("401", 401), any
 * other status becomes Error with the message that DataClassNetwork.parseError extracts from the
 * error body, and any thrown exception becomes Error carrying its message. giftRandom is the only
 * method with an extra status branch.
 */
package com.example.netwokmodule.repository

import android.content.Context

import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.OrdersResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateOrderBody
import com.example.netwokmodule.model.input.CreateRandomGiftBody
import com.example.netwokmodule.model.input.EditOrderBody
import com.example.netwokmodule.utils.DataClassNetwork
import com.weltavan.weltavan.Product.server.IOrderService

import javax.inject.Inject

/**
 * The injected Context is used only as the argument to removeAllDataUser on 401, and the injected
 * dataClass only for that call, since error bodies are parsed by a freshly constructed
 * DataClassNetwork.
 */
class OrderRepository @Inject constructor(private val orderService: IOrderService,private val context: Context,private val dataClass: DataClassNetwork) {
     /**
      * Fetches one order by id and returns the parsed body on success.
      */
     suspend fun byID(id: String): UiState<OrderResponse> {
        return try {
            val response = orderService.byID(id)
            if (response.isSuccessful)
                // If a 2xx response has no body, the !! throws and the catch below turns it into
                // an Error rather than a Success.
                UiState.Success<OrderResponse>(response.body()!!)
            else if (response.code() == 401) {
                // The user data is cleared before the Error is returned, so whoever handles the
                // "401" state already finds it gone.
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
        } catch (e: Exception) {
            // Reached by network failures, a missing body or a missing error body; this Error
            // carries no status code, and a fixed fallback text is used when the exception has no
            // message.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Requests a random gift item for the given body.
     */
    suspend fun giftRandom(createOrderGiftBody: CreateRandomGiftBody): UiState<FreeProcessItemResponse> {
        return try {
            val response = orderService.giftRandom(createOrderGiftBody)
            // For example, a 409 response is not successful and not 401, so it reaches the 409
            // branch and yields Success holding a default-constructed FreeProcessItemResponse.
            if (response.isSuccessful){
                UiState.Success<FreeProcessItemResponse>(response.body()!!)
            }else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else if (response.code() == 409) {
                // Conflict is treated as success with an empty item
                UiState.Success<FreeProcessItemResponse>(FreeProcessItemResponse())
            } else
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Success carries only true; any response body is ignored.
     */
    suspend fun recreate(id: String): UiState<Boolean> {
        return try {
            val response = orderService.recreate(id)
            if (response.isSuccessful)
                UiState.Success<Boolean>(true)
            else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Creates an order and returns the server's OrderResponse, so the caller gets the order as
     * stored rather than the body it sent.
     */
    suspend fun create(createOrderBody: CreateOrderBody): UiState<OrderResponse> {
        return try {
            val response = orderService.create(createOrderBody)
            if (response.isSuccessful)
                UiState.Success<OrderResponse>(response.body()!!)
            else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            }else
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Like recreate, reports only whether the edit was accepted; the response body is not read.
     */
    suspend fun editOrder(id: String, editOrderBody: EditOrderBody): UiState<Boolean> {
        return try {
            val response = orderService.editOrder(id,editOrderBody)
            if (response.isSuccessful)
                UiState.Success<Boolean>(true)
            else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            }else
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Lists the caller's orders page by page; page and size are strings and status may be null,
     * and all three are forwarded unchanged to orderService.my.
     */
    suspend fun my(page: String, size: String, status: String?): UiState<OrdersResponse> {
        return try {
            val response = orderService.my(page, size, status)
            if (response.isSuccessful)
                UiState.Success<OrdersResponse>(response.body()!!)
            else if (response.code() == 401) {
                dataClass.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
}
