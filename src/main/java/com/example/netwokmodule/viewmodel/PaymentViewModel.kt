/*
 * Passes a PaymentBody to the injected PaymentRepository and returns its UiState<PaymentResponse>
 * unchanged; the call suspends, so it must run inside a coroutine owned by the caller.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.PaymentResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.PaymentBody
import com.example.netwokmodule.repository.PaymentRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PaymentViewModel @Inject constructor(private val paymentRepository: PaymentRepository) :
    ViewModel() {

    suspend fun payment(paymentBody: PaymentBody): UiState<PaymentResponse> {
        return paymentRepository.payment(paymentBody)
    }


}
