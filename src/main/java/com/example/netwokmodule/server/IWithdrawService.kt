/*
 * Declares one Retrofit endpoint that posts a WithdrawBody to withdrawals and yields a Call of
 * WithdrawResponse.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.WithdrawResponse
import com.example.netwokmodule.model.input.WithdrawBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IWithdrawService {
    @POST("withdrawals")
    fun withdraw(
        @Body withdrawBody: WithdrawBody
    ): Call<WithdrawResponse>
}
