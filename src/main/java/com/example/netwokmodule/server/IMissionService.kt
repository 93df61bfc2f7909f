/*
 * Declares suspend Retrofit endpoints for the user's missions and for the log entries of one
 * mission.
 */
package com.example.netwokmodule.server

import com.example.netwokmodule.model.Output.ListMissionLogsResponse
import com.example.netwokmodule.model.Output.ListMissionsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IMissionService {

    @GET("missions/my")
    suspend fun my(): Response<ListMissionsResponse>

    /**
     * Sends both ids as query strings, under the keys userID and missionID.
     */
    @GET("missions/log/by-mission")
    suspend fun logByMission(@Query("userID") userId: String,@Query("missionID") missionId: String): Response<ListMissionLogsResponse>

}
