/*
 * Gson response with MissionLog entries; every parameter has a default, so missionLogs is empty
 * when the key is absent.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ListMissionLogsResponse(
    @SerializedName("missionLogs")
    val missionLogs: List<MissionLog> = listOf()
): ErrorResponse()
