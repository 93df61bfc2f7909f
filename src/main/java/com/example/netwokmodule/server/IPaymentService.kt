/*
 * Posts a payment body to payments as a suspend call; HTTP errors come back inside the returned
 * Response instead of being thrown.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.PaymentResponse
import com.example.netwokmodule.model.input.PaymentBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IPaymentService {
    @POST("payments")
    suspend fun payment(@Body  paymentBody: PaymentBody?) : Response<PaymentResponse>
}
