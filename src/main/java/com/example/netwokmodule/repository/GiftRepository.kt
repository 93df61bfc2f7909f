/*
 * Wraps each gift call on IGiftService in a suspend method that turns the HTTP response into a
 * UiState, so callers get a result value instead of a raw response or a thrown exception. Every
 * method follows the same order. A success yields Success with the body, or true for delete. A 401
 * first clears stored user data through dataClass and then returns an Error whose message is the
 * text "401". Any other failure becomes an Error with the parsed error body and the status code.
 * Any exception becomes an Error with its message or a fixed fallback text. The context is used
 * only when user data is cleared.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.model.Output.GiftItemResponse
import com.example.netwokmodule.model.Output.GiftResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.server.IGiftService
import com.example.netwokmodule.utils.DataClassNetwork
import javax.inject.Inject

/**
 * Dependencies arrive by constructor injection. The object holds no mutable state of its own, so
 * each call stands alone.
 */
class GiftRepository @Inject constructor
    (
    private val giftService: IGiftService,
    private val dataClass: DataClassNetwork,
    private val context: Context
) {
    // Fetches gifts without arguments. This method sets the pattern that every other method here
    // repeats.
    suspend fun gifts(): UiState<GiftItemResponse> {
        try {
            val response = giftService.gifts()
            if (response.isSuccessful) {
                // If the body is null, the !! throws. The catch below then turns that exception
                // into an Error.
                return UiState.Success(response.body()!!)
            } else {
                // A 401 is checked before the error body is parsed. Callers can spot it by the
                // literal message "401" as well as by the code.
                return if (response.code() == 401) {
                    // Stored user data is cleared before the Error is returned. By the time a
                    // caller sees the 401, the local user data is already gone.
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    // For any non-401 failure, such as a 404, the result is an Error built from
                    // parseError's text on the error body and the status code 404.
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            // This catch covers network exceptions and the null-body case. An exception with a
            // null message falls back to the fixed string. No status code is passed here.
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    // Sends only the id to editGift and returns the same GiftItemResponse shape as gifts().
    suspend fun editGift(
        id: String,
    ): UiState<GiftItemResponse> {
        try {
            val response = giftService.editGift (
                id = id,

            )
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else {
                return if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    // Looks up one gift by id and returns a single GiftItemResponse.
    suspend fun byID(
        id: String,
    ): UiState<GiftItemResponse> {
        try {
            val response = giftService.byID (
                id = id,

                )
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else {
                return if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    // Takes a user id and returns a GiftResponse rather than a single item.
    suspend fun byUser(
        id: String,
    ): UiState<GiftResponse> {
        try {
            val response = giftService.byUser (
                id = id,

                )
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else {
                return if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    // Calls my() without arguments. The response follows the same 401 and error handling as the
    // other methods.
    suspend fun my(): UiState<GiftResponse> {
        try {
            val response = giftService.my()
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else {
                return if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    // Calls myActive() and returns the same GiftResponse type as my().
    suspend fun myActive(): UiState<GiftResponse> {
        try {
            val response = giftService.myActive()
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else {
                return if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    // Reports only whether the delete succeeded, so the response body is never read here.
    suspend fun delete(id:String): UiState<Boolean> {
        try {
            val response = giftService.delete(id=id)
            if (response.isSuccessful) {
                // Any successful status maps to true. A failed delete arrives as an Error, never
                // as Success(false).
                return UiState.Success(true)
            } else {
                return if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    // Calls find() without arguments. It handles the result with the same order of steps as every
    // method above.
    suspend fun find(): UiState<GiftResponse> {
        try {
            val response = giftService.find()
            if (response.isSuccessful) {
                return UiState.Success(response.body()!!)
            } else {
                return if (response.code() == 401) {
                    dataClass.removeAllDataUser(context)
                    UiState.Error(code = response.code(), message = "401")
                } else {
                    UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
                }
            }
        } catch (e: Exception) {
            return UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
}
