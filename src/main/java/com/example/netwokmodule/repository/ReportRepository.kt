/*
 * Submits a report through the injected IReportService and runs the call inside apiStatusCall, so
 * callers get a UiState of ErrorResponse.
 */
package com.example.netwokmodule.repository

import android.content.Context
import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateReportBody
import com.example.netwokmodule.server.IReportService
import javax.inject.Inject

class ReportRepository @Inject constructor(
    private val reportService: IReportService
) {

    /**
     * Suspends until apiStatusCall finishes, and the body is passed on unchanged.
     */
    suspend fun report(body: CreateReportBody, context: Context): UiState<ErrorResponse> =
        apiStatusCall(context) { reportService.report(body) }
}
