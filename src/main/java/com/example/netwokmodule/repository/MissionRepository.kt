/*
 * Calls the injected service from suspend functions and turns every outcome into a UiState instead
 * of throwing, so callers branch on Success or Error. A 2xx with a body becomes Success. A 2xx
 * without a body, a 401, or any other code becomes Error with the HTTP code, and a 401 first
 * clears the token, both preference files and the stored user data. Any exception from the call is
 * caught and reported with code 404.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.model.Output.ListMissionLogsResponse
import com.example.netwokmodule.model.Output.ListMissionsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.server.IMissionService
import com.example.netwokmodule.utils.DataClassNetwork
import com.example.utilsmodule.TokenManager
import javax.inject.Inject

class MissionRepository @Inject constructor(
    private val missionService: IMissionService
) {
    suspend fun my(context: Context): UiState<ListMissionsResponse> {
        return try {
            val response = missionService.my()

            when {
                response.isSuccessful -> {
                    val data = response.body()
                    if (data != null) {
                        // Set to 200 for any 2xx, so a 201 also reports 200.
                        data.statusCode = 200
                        UiState.Success(data)
                    } else {
                        UiState.Error("Empty response", response.code())
                    }
                }
                response.code() == 401 -> {
                    // Clear tokens/preferences
                    TokenManager.saveToken(context, null)
                    // apply() writes to disk in the background, but reads through these
                    // SharedPreferences objects see them empty at once.
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        .edit().clear().apply()
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        .edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context)

                    UiState.Error("Unauthorized", 401)
                }
                else -> {
                    // With no error body the message falls back to "Unknown error"; the code still
                    // comes from the response.
                    val errorMessage = response.errorBody()?.let {
                        DataClassNetwork().parseError(it)
                    } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            // Network and conversion exceptions both come back as Error with code 404 and the
            // exception's message, or "Exception occurred" when it has none.
            UiState.Error(e.message ?: "Exception occurred", 404)
        }
    }

    /**
     * Same flow as my, with both ids passed to the service unchanged.
     */
    suspend fun logByMission(
        userId: String,
        missionId: String,
        context: Context
    ): UiState<ListMissionLogsResponse> {
        return try {
            val response = missionService.logByMission(userId, missionId)

            when {
                response.isSuccessful -> {
                    val data = response.body()
                    if (data != null) {
                        data.statusCode = 200
                        UiState.Success(data)
                    } else {
                        UiState.Error("Empty response", response.code())
                    }
                }
                response.code() == 401 -> {
                    // Clear tokens/preferences
                    TokenManager.saveToken(context, null)
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        .edit().clear().apply()
                    context.getSharedPreferences("Circle", Context.MODE_PRIVATE)
                        .edit().clear().apply()
                    DataClassNetwork().removeAllDataUser(context)

                    UiState.Error("Unauthorized", 401)
                }
                else -> {
                    val errorMessage = response.errorBody()?.let {
                        DataClassNetwork().parseError(it)
                    } ?: "Unknown error"
                    UiState.Error(errorMessage, response.code())
                }
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "Exception occurred", 404)
        }
    }
}
