/*
 * Exposes gift queries and changes (listing, find, lookup by id or user, the user's own or active
 * gifts, editing and deleting) by delegating each suspend call to the injected GiftRepository.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.repository.GiftRepository

import javax.inject.Inject

class GiftViewModel @Inject constructor(private val giftViewModel: GiftRepository) :
    ViewModel() {


    suspend fun gifts() = giftViewModel.gifts()
    /**
     * Only an id is passed, so any edited values must come from the repository side.
     */
    suspend fun editGift(id: String) = giftViewModel.editGift(id)
    suspend fun find() = giftViewModel.find()
    suspend fun byID(id: String) = giftViewModel.byID(id)
    suspend fun byUser(id: String) = giftViewModel.byUser(id)
    suspend fun my() = giftViewModel.my()
    /**
     * A separate repository call from my, used when only the active gifts are wanted.
     */
    suspend fun myActive() = giftViewModel.myActive()

    suspend fun delete(id: String) = giftViewModel.delete(id)

}
