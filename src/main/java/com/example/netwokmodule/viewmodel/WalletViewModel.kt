/*
 * Routes wallet lookups, charges, order payments and point conversion to WalletRepository with the
 * caller's Context, handing back the repository's LiveData to observe.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.PaymentResponse
import com.example.netwokmodule.model.Output.Point2RialResponse
import com.example.netwokmodule.model.Output.WalletResponse
import com.example.netwokmodule.model.input.ChargeBody
import com.example.netwokmodule.model.input.PayOrderBody
import com.example.netwokmodule.repository.WalletRepository

import javax.inject.Inject

class WalletViewModel @Inject constructor(private val walletRepository: WalletRepository) :
    ViewModel() {

    fun my(context: Context): LiveData<WalletResponse> = walletRepository.my(context)

    /**
     * Charging and paying an order both yield a PaymentResponse, so one observer type can handle
     * either flow.
     */
    fun charge(
        chargeBody: ChargeBody,
        context: Context
    ): LiveData<PaymentResponse> = walletRepository.charge(chargeBody, context)

    fun payOrder(payOrderBody: PayOrderBody, context: Context): LiveData<PaymentResponse> =
        walletRepository.payOrder(payOrderBody, context)

    /**
     * The amount stays a String and is neither parsed nor checked here before it reaches the
     * repository.
     */
    fun point2rial(amount: String, context: Context): LiveData<Point2RialResponse> =
        walletRepository.point2rial(amount, context)

}
