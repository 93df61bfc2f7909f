/*
 * Gives the UI access to KR data by forwarding each call unchanged to the injected KRRepository,
 * which Hilt supplies through the @Inject constructor.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.ListKrResponse
import com.example.netwokmodule.model.Output.SingleKRResponse
import com.example.netwokmodule.repository.KRRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class KrViewModel @Inject constructor(
    private val krRepository: KRRepository
) : ViewModel() {
    /**
     * Returns the repository's LiveData as is; nothing is cached here, so each call asks the
     * repository again.
     */
    fun my(context: Context): LiveData<ListKrResponse> {
        return krRepository.my(context)
    }

    fun getByID(id: String, context: Context): LiveData<SingleKRResponse> {
        return krRepository.getByID(id, context)
    }
}
