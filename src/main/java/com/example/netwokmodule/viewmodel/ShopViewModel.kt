/*
 * Exposes shop operations to the UI as suspend functions. Each one forwards its arguments straight
 * to ShopRepository and returns the repository's UiState unchanged. The view model keeps no state
 * of its own, so callers must launch these from a coroutine and read success or failure from the
 * returned UiState.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.ShopsResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateShopBody
import com.example.netwokmodule.repository.ShopRepository

import javax.inject.Inject

class ShopViewModel @Inject constructor(private val shopRepository: ShopRepository) : ViewModel() {
    suspend fun search(
        text: String
    ): UiState<ShopsResponse> = shopRepository.search(text)

    suspend fun create(
        createShopBody: CreateShopBody
    ): UiState<ShopResponse> = shopRepository.create(createShopBody)

    /**
     * Page and size travel as strings and reach the repository exactly as given; nothing is parsed
     * or range-checked here.
     */
    suspend fun shops(
        page: String, size: String
    ): UiState<ShopsResponse> = shopRepository.shops(page, size)


    suspend fun shopByID(
        id: String
    ): UiState<ShopInfoResponse> = shopRepository.shopByID(id)

    suspend fun shopByOwner(
        id: String
    ): UiState<ShopInfoResponse> = shopRepository.shopByOwner(id)

    suspend fun my(): UiState<ShopInfoResponse> = shopRepository.my()


}
