/*
 * Reads notifications in two ways. A paged list and the unseen ones come as suspend calls
 * returning UiState via apiCall. An unpaged list comes through liveData. The page argument may be
 * null and is passed to the service unchanged.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.example.netwokmodule.model.Output.ListNotificationsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.server.INotificatioService
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationService: INotificatioService
) {

    suspend fun myResponse(page: String?, size: String, context: Context): UiState<ListNotificationsResponse> =
        apiCall(context) { notificationService.myResponse(page, size) }

    suspend fun unseenNotifications(context: Context): UiState<ListNotificationsResponse> =
        apiCall(context) { notificationService.unseen() }

    fun my(context: Context): LiveData<ListNotificationsResponse> =
        notificationService.my().liveData(ListNotificationsResponse(), context)
}
