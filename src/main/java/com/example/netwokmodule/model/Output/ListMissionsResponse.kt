/*
 * Gson response with SingleMissionResponse items under missionsRo and inherited ErrorResponse
 * fields; the list defaults to empty.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ListMissionsResponse(
    @SerializedName("missionsRo")
    var missionsRo: List<SingleMissionResponse> = listOf()
): ErrorResponse()
