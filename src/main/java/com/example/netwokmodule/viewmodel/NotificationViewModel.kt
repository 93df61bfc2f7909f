/*
 * Forwards the notification list request to NotificationRepository; with no @HiltViewModel or
 * @Inject, whoever builds it must pass in the repository, for example through a custom
 * ViewModelProvider.Factory.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.ListNotificationsResponse
import com.example.netwokmodule.repository.NotificationRepository

class NotificationViewModel (private val notificationRepository: NotificationRepository) :
    ViewModel() {

    fun my(context: Context): LiveData<ListNotificationsResponse> {
        return notificationRepository.my(context)
    }

}
