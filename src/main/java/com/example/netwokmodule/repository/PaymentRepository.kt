/*
 * Sends a payment request through IPaymentService and reduces the response to a UiState, using the
 * same 401 and error-body handling as the order calls.
 */
package com.example.netwokmodule.repository

import android.content.Context

import com.example.netwokmodule.model.Output.PaymentResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.PaymentBody
import com.example.netwokmodule.server.IPaymentService
import com.example.netwokmodule.utils.DataClassNetwork

import javax.inject.Inject

/**
 * The constructor order differs from OrderRepository, with dataClass before context.
 */
class PaymentRepository @Inject constructor(private val paymentService: IPaymentService,private val dataClass: DataClassNetwork,private val context: Context) {
     suspend fun payment(paymentBody: PaymentBody) : UiState<PaymentResponse> {
         return try {
             val response = paymentService.payment(paymentBody)
             if (response.isSuccessful)
                 // The Success type is inferred as PaymentResponse from the function's return
                 // type.
                 UiState.Success(response.body()!!)
             else if (response.code() == 401) {
                 dataClass.removeAllDataUser(context)
                 UiState.Error("401", response.code())
             } else {
                 val message = DataClassNetwork().parseError(response.errorBody()!!)
                 UiState.Error(message, response.code())
             }
         } catch (e: Exception) {
             // The Error built from an exception carries no status code.
             UiState.Error(e.message ?: "خطای ناشناخته")
         }
    }
}
