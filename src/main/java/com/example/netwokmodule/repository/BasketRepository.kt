/*
 * Turns each basket call on IBasketService into a UiState value, so callers get a result instead
 * of a raw response or an exception. Every method follows the same path: call the service, and if
 * the response reports success, return Success. On a 401, it clears the stored user data through
 * the injected DataClassNetwork and returns an Error whose text is "401". On any other failure, it
 * parses the error body into a message. Exceptions thrown anywhere in that path land in the catch
 * and become an Error with the exception message or a fixed fallback text.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.AddToBasketFreeProcessBody
import com.example.netwokmodule.model.input.CreateBasketBody
import com.example.netwokmodule.model.input.EditItemBasketBody
import com.example.netwokmodule.server.IBasketService
import com.example.netwokmodule.utils.DataClassNetwork
import javax.inject.Inject

/**
 * The injected context is used only as the argument to removeAllDataUser when a call returns 401.
 */
class BasketRepository @Inject constructor(
    private val basketService: IBasketService,
    private val dataClass: DataClassNetwork,
    private val context: Context) {
    /**
     * On success, returns just true and never reads the response body, so the caller learns only
     * that the basket was created.
     */
    suspend fun create(createBasketBody: CreateBasketBody): UiState<Boolean>{
        return try {
            val response = basketService.create(createBasketBody)
            if (response.isSuccessful) {
                UiState.Success(true)
            } else {
                // The user data is cleared before the Error is built, so by the time the caller
                // sees message "401" with code 401, the local session data is already gone.
                if (response.code()==401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else {
                    // If the error body is null, the non-null assertion throws here, and the catch
                    // below turns it into an Error without the HTTP code.
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            // This catches both transport failures and failures raised while parsing an error
            // body. The resulting Error is built without a status code.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    suspend fun delete(id: String): UiState<Boolean>{
        return try {
            val response = basketService.delete(id)
            if (response.isSuccessful) {
                UiState.Success(true)
            } else {
                if (response.code()==401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    suspend fun editItemBasket(editItemBasketBody: EditItemBasketBody, id: String): UiState<Boolean>{
        return try {
            val response = basketService.editItemBasket(editItemBasketBody, id)
            if (response.isSuccessful) {
                UiState.Success(true)
            } else {
                if (response.code()==401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * This is the only method that returns response data. A successful response with a null body
     * throws on the assertion and ends as an Error through the catch.
     */
    suspend fun my(): UiState<BasketResponse>{
        return try {
            val response = basketService.my()
            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            } else {
                if (response.code()==401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message?: "خطای ناشناخته")
        }
    }
    /**
     * Uses the same success, 401 and error-body handling as create, returning true on success.
     */
    suspend fun freeProcess(addToBasketFreeProcessBody: AddToBasketFreeProcessBody): UiState<Boolean> {
        return try {
            val response = basketService.freeProcess(addToBasketFreeProcessBody)
            if (response.isSuccessful) {
                UiState.Success(true)
            } else {
                if (response.code()==401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else {
                    val error = DataClassNetwork().parseError(response.errorBody()!!)
                    UiState.Error(error, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

}
