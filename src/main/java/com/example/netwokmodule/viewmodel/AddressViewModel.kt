/*
 * Exposes address operations to screens by forwarding each call unchanged to the injected
 * AddressRepository; it keeps no state, and each function is suspend, so callers need a coroutine.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.repository.AddressRepository
import com.example.netwokmodule.repository.CreateAddressBody

import javax.inject.Inject

class AddressViewModel @Inject constructor(private val addressRepository: AddressRepository) :
    ViewModel() {

    suspend fun my() = addressRepository.my()
    suspend fun delete(id: String) = addressRepository.delete(id)
    /**
     * Only create takes a Context, which goes straight through to the repository with the body.
     */
    suspend fun create(createAddressBody: CreateAddressBody, context: Context) =
        addressRepository.create(createAddressBody, context)
}
