/*
 * Forwards point-related requests to the injected PointRepository in two styles: my suspends and
 * returns a UiState, while the other methods take a Context and return the repository's LiveData
 * for the caller to observe.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.PointResponse
import com.example.netwokmodule.model.Output.PowerAnalyticsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.WithdrawToWalletBody
import com.example.netwokmodule.repository.PointRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PointViewModel @Inject constructor(private val pointRepository: PointRepository) :
    ViewModel() {
    suspend fun my(): UiState<PointResponse> {
        return pointRepository.my()
    }

    /**
     * powerType is passed through untouched; the result is typed as PointResponse, the same type
     * that my returns.
     */
    fun logMy(powerType: String, context: Context): LiveData<PointResponse> {
        return pointRepository.logMy(powerType, context)
    }

    fun powerAnalytics(powerType: String, context: Context): LiveData<PowerAnalyticsResponse> {
        return pointRepository.powerAnalytics(powerType, context)
    }

    /**
     * Has the same result type as powerAnalytics but takes no powerType argument.
     */
    fun pointView(context: Context): LiveData<PowerAnalyticsResponse> {
        return pointRepository.pointView(context)
    }

    /**
     * Takes only a Context and reports the outcome as LiveData<ErrorResponse>, as withdrawToWallet
     * also does.
     */
    fun exchangeCoin(context: Context): LiveData<ErrorResponse> {
        return pointRepository.exchangeCoin(context)
    }


    fun withdrawToWallet(
        withdrawBody: WithdrawToWalletBody,
        context: Context
    ): LiveData<ErrorResponse> {
        return pointRepository.withdrawToWallet(withdrawBody, context)
    }
}
