/*
 * Wraps each endpoint of the injected address service in a suspend function that runs one request
 * and maps the outcome into a UiState. Every method checks its outcome in the same order: a
 * successful response, then a 401 status, then any other status, with a catch around the whole
 * call. The injected DataClassNetwork and context are shared, and the methods use them only on the
 * 401 path. The methods keep no state of their own, so no call order between them is required.
 */
package com.example.netwokmodule.repository

import android.content.Context

import com.example.netwokmodule.model.Output.CitiesResponse
import com.example.netwokmodule.model.Output.ProvincesResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.UpdateAddressBody
import com.example.netwokmodule.server.IAddressService
import com.example.netwokmodule.utils.DataClassNetwork
import com.weltavan.weltavan.models.output.AddressResponse
import com.weltavan.weltavan.models.output.AddressesResponse

import javax.inject.Inject

/*
* Encapsulates calls to the backend service, and handles the basic
* logic for calling to the api. I also convert API responses and exceptions for network errors into
* UiState to provide a consistent interface for the ViewModel
* Functions here remain small and focused on single responsibilities.
* A 401 response clears the stored user data.
* */

class AddressRepository @Inject constructor(
    private val addressService: IAddressService,
    private val DataClassNetwork: DataClassNetwork,
    private val context: Context
) {
    /**
     * Succeeds with true without reading the response body, so a 2xx status with an empty body
     * still counts as success.
     */
    suspend fun delete(id: String): UiState<Boolean>? {
        return try {
            val response = addressService.delete(id)
            // isSuccessful covers the 2xx range only, so every other status, 401 included, falls
            // through to the branches below.
            if (response.isSuccessful) {
                return UiState.Success(true)
            } else if (response?.code() == 401) {

                // User data is cleared before the error is returned, so by the time the caller
                // gets this Error the stored data is already gone.
                DataClassNetwork.removeAllDataUser(context)
                // The message is the literal text "401", not a message parsed from the error body.
                return UiState.Error("401", response.code());

            } else {
                // For example, a 404 response is neither successful nor 401, so its error body is
                // parsed into the message and the result is Error(parsedMessage, 404). If the
                // error body is null, the !! throws and the catch below returns an Error instead.
                return UiState.Error(
                    com.example.netwokmodule.utils.DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        } catch (e: Exception) {
            // Network failures, parsing failures and failed !! assertions all end here. No status
            // code is passed, and a null exception message falls back to a fixed text.
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }


    /**
     * Unlike the other methods, this one takes its own context and uses it instead of the injected
     * one when a 401 clears user data.
     */
    suspend fun create(
        createAddressBody: CreateAddressBody,
        context: Context
    ): UiState<AddressResponse?> {
        return try {
            val response = addressService.create(createAddressBody)
            if (response.isSuccessful) {
                // A 2xx response with no body fails the !! check, so the caller gets an Error from
                // the catch, not a Success.
                return UiState.Success(response.body()!!)
            } else if (response?.code() == 401) {

                DataClassNetwork.removeAllDataUser(context)
                return UiState.Error("401", response.code());

            } else {
                return UiState.Error(
                    com.example.netwokmodule.utils.DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }


    /**
     * Follows the same flow as getAddress, but sends no id and returns an AddressesResponse as the
     * success value.
     */
    suspend fun my(
    ): UiState<AddressesResponse?> {
        return try {
            val response = addressService.my()
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else if (response?.code() == 401) {

                DataClassNetwork.removeAllDataUser(context)
                return UiState.Error("401", response.code());

            } else {
                return UiState.Error(
                    com.example.netwokmodule.utils.DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * The id is passed to the service unchecked. An empty or unknown id is left to the server, and
     * any non-401 rejection comes back through the parsed error body.
     */
    suspend fun getAddress(
        id: String,
    ): UiState<AddressResponse?> {
        return try {
            val response = addressService.getAddress(id)
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else if (response?.code() == 401) {

                DataClassNetwork.removeAllDataUser(context)
                return UiState.Error("401", response.code());

            } else {
                return UiState.Error(
                    com.example.netwokmodule.utils.DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }


    /**
     * Sends the id and the update body in one call. On success, the result wraps the body the
     * server returns, not addressBody itself.
     */
    suspend fun updateAddress(
        id: String,
        addressBody: UpdateAddressBody
    ): UiState<AddressResponse?> {
        return try {
            val response = addressService.updateAddress(id, addressBody)
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else if (response?.code() == 401) {

                DataClassNetwork.removeAllDataUser(context)
                return UiState.Error("401", response.code());

            } else {
                return UiState.Error(
                    com.example.netwokmodule.utils.DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }


    suspend fun province(): UiState<ProvincesResponse?> {
        return try {
            val response = addressService.province()
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else if (response?.code() == 401) {

                DataClassNetwork.removeAllDataUser(context)
                return UiState.Error("401", response.code());

            } else {
                return UiState.Error(
                    com.example.netwokmodule.utils.DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }


    /**
     * The id goes to the service unchanged, and a successful CitiesResponse body is returned as
     * the server sent it.
     */
    suspend fun cities(id: String): UiState<CitiesResponse?> {
        return try {
            val response = addressService.cities(id)
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else if (response?.code() == 401) {

                DataClassNetwork.removeAllDataUser(context)
                return UiState.Error("401", response.code());

            } else {
                return UiState.Error(
                    com.example.netwokmodule.utils.DataClassNetwork().parseError(response.errorBody()!!),
                    response.code()
                )
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

}
