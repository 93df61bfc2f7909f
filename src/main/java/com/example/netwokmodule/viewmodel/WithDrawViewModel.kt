/*
 * Starts a withdrawal by passing the WithdrawBody and Context to WithDrawRepository and returns
 * its LiveData of WithdrawResponse, which the UI observes for the result; nothing is validated or
 * stored here.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.WithdrawResponse
import com.example.netwokmodule.model.input.WithdrawBody
import com.example.netwokmodule.repository.WithDrawRepository

import javax.inject.Inject

class WithDrawViewModel @Inject constructor(private val withdrawRepository: WithDrawRepository) :
    ViewModel() {
    fun withdraw(
        withdrawBody: WithdrawBody,
        context: Context
    ): LiveData<WithdrawResponse> =
        withdrawRepository.withdraw(withdrawBody, context)
}
