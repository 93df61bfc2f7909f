/*
 * Exposes the wallet endpoints of IWalletService in two styles: callback methods start an enqueued
 * call and return a LiveData that receives a value later, while suspend methods wait for the call
 * and return a UiState. Callback results carry the HTTP outcome in their own statusCode field: 200
 * on success, the server code on other errors, and 404 when the call fails without a response. A
 * 401 is treated as an ended session and clears stored user data. Each call builds its own holder
 * and result object, so calls share no state.
 */
package com.example.netwokmodule.repository

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.netwokmodule.model.Output.PaymentResponse
import com.example.netwokmodule.model.Output.Point2RialResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.WalletResponse
import com.example.netwokmodule.model.input.ChargeBody
import com.example.netwokmodule.model.input.PayOrderBody
import com.example.netwokmodule.server.IWalletService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state of its own besides the injected service, so one instance can serve any number of
 * concurrent calls.
 */
class WalletRepository @Inject constructor(private val walletService: IWalletService) {
    /**
     * Returns at once with an empty LiveData; observers see a value only after the enqueued call
     * completes, and Retrofit invokes just one of onResponse or onFailure per call.
     */
    fun my(context: Context): LiveData<WalletResponse> {
        val data = MutableLiveData<WalletResponse>()
        // Starts as an empty placeholder so the error and failure branches have an object to tag
        // with statusCode; on success it is replaced by the parsed body.
        var walletResponse = WalletResponse()
        walletService.my().enqueue(object : Callback<WalletResponse> {
            override fun onResponse(
                call: Call<WalletResponse>,
                response: Response<WalletResponse>
            ) {
                try {

                    if (response.isSuccessful) {
                        // The body is asserted non-null; if it were null, the throw lands in the
                        // catch below and no value is posted.
                        walletResponse = response.body()!!
                        walletResponse.statusCode = 200
                        data.postValue(walletResponse)

                    } else {
                        // On 401 nothing is posted to data; this branch only wipes the session, so
                        // observers receive no value for this case.
                        if (response.code() == 401) {

                            // Clears the token first, then empties the AuthToken and Circle
                            // preference files with asynchronous apply() writes, then calls
                            // removeAllDataUser.
                            TokenManager.saveToken(context, null)
                            val sharedPreferences = context.getSharedPreferences("AuthToken", MODE_PRIVATE)
                            val sharedPreferencesCircle = context.getSharedPreferences("Circle", MODE_PRIVATE)
                            sharedPreferences.edit().clear().apply()
                            sharedPreferencesCircle.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else {

                            // The error body may be absent, in which case errorMassage keeps its
                            // default and only statusCode reports the failure.
                            response.errorBody()?.let {
                                walletResponse.errorMassage = DataClassNetwork().parseError(it)
                            }
                            // Example: a 500 response posts the placeholder with statusCode 500
                            // and the parsed error text.
                            walletResponse.statusCode = response.code()
                            data.postValue(walletResponse)

                        }
                    }
                } catch (e: Exception) {

                }
            }

            // No HTTP response exists here, so the fixed value 404 marks transport failures such
            // as a missing connection.
            override fun onFailure(call: Call<WalletResponse>, t: Throwable) {
                walletResponse.statusCode = 404
                data.postValue(walletResponse)
            }

        })

        // Returned before the request finishes; the callback fills it later.
        return data

    }

    /**
     * Suspends until the response arrives and returns a UiState instead of throwing, since the
     * catch turns any Exception into an Error.
     */
    suspend fun myResponse(context: Context): UiState<WalletResponse> {
        return try {

            val response = walletService.myResponse()
            if (response.isSuccessful) {
                UiState.Success(data = response.body()!!)
            } else {

                // Unlike my(context), the 401 path here only calls removeAllDataUser; the token
                // and the AuthToken and Circle preferences are left as they are.
                if (response.code() == 401) {

                    DataClassNetwork().removeAllDataUser(context)
                    // The literal message "401" together with the code lets the caller recognise
                    // the ended session.
                    UiState.Error(message = "401", response.code())
                } else {
                    // errorBody() is asserted non-null; if that throws, the catch below turns it
                    // into an Error carrying the exception message and no explicit code.
                    UiState.Error(
                        message = DataClassNetwork().parseError(response.errorBody()!!),
                        response.code()
                    )
                }
            }
        } catch (ex: Exception) {
            // Covers network and parsing exceptions; the fixed fallback text is used only when the
            // exception has no message.
            UiState.Error(message = ex.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Sends the charge request and maps the outcome the same way as myResponse: the body on
     * success, removeAllDataUser plus "401" on 401, and parsed error text otherwise.
     */
    suspend fun chargeResponse(
        chargeBody: ChargeBody,
        context: Context
    ): UiState<PaymentResponse> {
        return try {

            val response = walletService.chargeResponse(chargeBody)
            if (response.isSuccessful) {
                UiState.Success(data = response.body()!!)
            } else {

                if (response.code() == 401) {

                    DataClassNetwork().removeAllDataUser(context)
                    UiState.Error(message = "401", response.code())
                } else {
                    UiState.Error(
                        message = DataClassNetwork().parseError(response.errorBody()!!),
                        response.code()
                    )
                }
            }
        } catch (ex: Exception) {
            UiState.Error(message = ex.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Callback counterpart of chargeResponse, with the same LiveData contract as my: at most one
     * value per call, none on 401, 200 or the server code in statusCode, and 404 on transport
     * failure.
     */
    fun charge(chargeBody: ChargeBody, context: Context): LiveData<PaymentResponse> {
        val data = MutableLiveData<PaymentResponse>()
        var paymentResponse = PaymentResponse()
        walletService.charge(chargeBody).enqueue(object : Callback<PaymentResponse> {
            override fun onResponse(
                call: Call<PaymentResponse>,
                response: Response<PaymentResponse>
            ) {
                try {

                    if (response.isSuccessful) {
                        paymentResponse = response.body()!!
                        // Overwrites whatever statusCode the body carried with 200, so observers
                        // can test success the same way for every result.
                        paymentResponse.statusCode = 200
                        data.postValue(paymentResponse)

                    } else {
                        if (response.code() == 401) {

                            // As in my, a 401 clears the token, both preference files and the user
                            // data, and posts nothing.
                            TokenManager.saveToken(context, null)
                            val sharedPreferences = context.getSharedPreferences("AuthToken", MODE_PRIVATE)
                            val sharedPreferencesCircle = context.getSharedPreferences("Circle", MODE_PRIVATE)
                            sharedPreferences.edit().clear().apply()
                            sharedPreferencesCircle.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else {

                            response.errorBody()?.let {
                                paymentResponse.errorMassage = DataClassNetwork().parseError(it)
                            }
                            paymentResponse.statusCode = response.code()
                            data.postValue(paymentResponse)

                        }
                    }
                } catch (e: Exception) {

                }
            }

            override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                // The placeholder is still empty here, so observers get a PaymentResponse with
                // only statusCode 404 set.
                paymentResponse.statusCode = 404
                data.postValue(paymentResponse)
            }

        })

        return data

    }

    /**
     * Pays an order through the payOrderCoin endpoint, using the same UiState mapping and 401
     * handling as chargeResponse.
     */
    suspend fun payOrderCoin(
        payOrderBody: PayOrderBody,
        context: Context
    ): UiState<PaymentResponse> {
        return try {

            val response = walletService.payOrderCoin(payOrderBody)
            if (response.isSuccessful) {
                UiState.Success(data = response.body()!!)
            } else {

                if (response.code() == 401) {

                    DataClassNetwork().removeAllDataUser(context)
                    UiState.Error(message = "401", response.code())
                } else {
                    UiState.Error(
                        message = DataClassNetwork().parseError(response.errorBody()!!),
                        response.code()
                    )
                }
            }
        } catch (ex: Exception) {
            UiState.Error(message = ex.message ?: "خطای ناشناخته")
        }
    }

    /**
     * LiveData variant for paying an order through the payOrder endpoint; its status codes and 401
     * handling match charge.
     */
    fun payOrder(payOrderBody: PayOrderBody, context: Context): LiveData<PaymentResponse> {
        val data = MutableLiveData<PaymentResponse>()
        var paymentResponse = PaymentResponse()
        walletService.payOrder(payOrderBody).enqueue(object : Callback<PaymentResponse> {
            override fun onResponse(
                call: Call<PaymentResponse>,
                response: Response<PaymentResponse>
            ) {
                try {

                    if (response.isSuccessful) {
                        paymentResponse = response.body()!!
                        paymentResponse.statusCode = 200
                        data.postValue(paymentResponse)

                    } else {
                        if (response.code() == 401) {

                            // Clearing happens in this order on every 401: token, AuthToken
                            // preferences, Circle preferences, then removeAllDataUser.
                            TokenManager.saveToken(context, null)
                            val sharedPreferences = context.getSharedPreferences("AuthToken", MODE_PRIVATE)
                            val sharedPreferencesCircle = context.getSharedPreferences("Circle", MODE_PRIVATE)
                            sharedPreferences.edit().clear().apply()
                            sharedPreferencesCircle.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else {

                            response.errorBody()?.let {
                                paymentResponse.errorMassage = DataClassNetwork().parseError(it)
                            }
                            paymentResponse.statusCode = response.code()
                            data.postValue(paymentResponse)

                        }
                    }
                } catch (e: Exception) {

                }
            }

            override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                paymentResponse.statusCode = 404
                data.postValue(paymentResponse)
            }

        })

        return data

    }
    /**
     * Passes the amount string unchanged to the point2rial endpoint and reports the result through
     * LiveData with the same status rules as the other callback methods.
     */
    fun point2rial(amount: String, context: Context): LiveData<Point2RialResponse> {
        val data = MutableLiveData<Point2RialResponse>()
        // The placeholder receives the error or failure status when no usable body arrives.
        var pointResponse = Point2RialResponse()
        walletService.point2rial(amount).enqueue(object : Callback<Point2RialResponse> {
            override fun onResponse(
                call: Call<Point2RialResponse>,
                response: Response<Point2RialResponse>
            ) {
                try {

                    if (response.isSuccessful) {
                        pointResponse = response.body()!!
                        pointResponse.statusCode = 200
                        data.postValue(pointResponse)

                    } else {
                        if (response.code() == 401) {

                            TokenManager.saveToken(context, null)
                            val sharedPreferences = context.getSharedPreferences("AuthToken", MODE_PRIVATE)
                            val sharedPreferencesCircle = context.getSharedPreferences("Circle", MODE_PRIVATE)
                            sharedPreferences.edit().clear().apply()
                            sharedPreferencesCircle.edit().clear().apply()
                            DataClassNetwork().removeAllDataUser(context)
                        } else {

                            // Example: a 400 response with an error body posts the placeholder
                            // with statusCode 400 and the parsed message in errorMassage.
                            response.errorBody()?.let {
                                pointResponse.errorMassage = DataClassNetwork().parseError(it)
                            }
                            pointResponse.statusCode = response.code()
                            data.postValue(pointResponse)

                        }
                    }
                } catch (e: Exception) {

                }
            }

            // Example: with no network the observer receives an empty Point2RialResponse whose
            // statusCode is 404.
            override fun onFailure(call: Call<Point2RialResponse>, t: Throwable) {
                pointResponse.statusCode = 404
                data.postValue(pointResponse)
            }

        })

        // Returned at once; the value arrives when the callback runs.
        return data

    }
}
