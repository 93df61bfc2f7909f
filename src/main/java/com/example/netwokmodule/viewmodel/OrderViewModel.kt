/*
 * Exposes order operations as suspend functions that forward each call to the injected
 * OrderRepository and hand back its UiState wrapper unchanged. Callers must invoke them from a
 * coroutine, and since no scope is launched here, cancellation follows the caller's scope.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.model.Output.OrderResponse
import com.example.netwokmodule.model.Output.OrdersResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateOrderBody
import com.example.netwokmodule.model.input.CreateRandomGiftBody
import com.example.netwokmodule.model.input.EditOrderBody
import com.example.netwokmodule.repository.OrderRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class OrderViewModel @Inject constructor(private val orderRepository: OrderRepository) : ViewModel() {

    suspend fun getByID(id: String): UiState<OrderResponse> {
        return orderRepository.byID(id)
    }


    /**
     * Takes only the order id and yields a UiState<Boolean> from the repository; the ViewModel
     * adds no checks on the id.
     */
    suspend fun recreate(id: String): UiState<Boolean> {
        return orderRepository.recreate(id)
    }


    suspend fun giftRandom(createOrderGiftBody: CreateRandomGiftBody): UiState<FreeProcessItemResponse> {
        return orderRepository.giftRandom(
            createOrderGiftBody
        )
    }


    suspend fun create(createOrderBody: CreateOrderBody): UiState<OrderResponse> {
        return orderRepository.create(createOrderBody)
    }

    suspend fun editOrder(
        id: String,
        editOrderBody: EditOrderBody
    ): UiState<Boolean> {
        return orderRepository.editOrder(id, editOrderBody)
    }


    /**
     * page, size and status are passed as strings without parsing or validation, so any format
     * rules belong to the repository.
     */
    suspend fun my(page: String, size: String, status: String): UiState<OrdersResponse> {
        return orderRepository.my(page, size, status)
    }


}
