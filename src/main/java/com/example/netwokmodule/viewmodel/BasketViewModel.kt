/*
 * Gives screens basket operations by delegating each call to the injected BasketRepository. It
 * covers listing the user's basket, creating, deleting, editing an item, and adding a free-process
 * entry. The view model holds no data itself, so each call's result comes only from the
 * repository.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.input.AddToBasketFreeProcessBody
import com.example.netwokmodule.model.input.CreateBasketBody
import com.example.netwokmodule.model.input.EditItemBasketBody
import com.example.netwokmodule.repository.BasketRepository

import javax.inject.Inject

class BasketViewModel @Inject constructor(private val basketRepository: BasketRepository) :
    ViewModel() {

    suspend fun my() = basketRepository.my()
    suspend fun delete(id: String) = basketRepository.delete(id)
    /**
     * The body is passed as given. Any checks on its contents happen in the repository or beyond.
     */
    suspend fun create(createBasketBody: CreateBasketBody) = basketRepository.create(
        createBasketBody
    )

    suspend fun freeProcess(addToBasketFreeProcessBody: AddToBasketFreeProcessBody) =
        basketRepository.freeProcess(
            addToBasketFreeProcessBody
        )

    /**
     * Keeps the repository's argument order, with the edit body first and the item id second, so
     * swapping them here would send the id as the body.
     */
    suspend fun editItemBasket(editItemBasketBody: EditItemBasketBody, id: String) =
        basketRepository.editItemBasket(
            editItemBasketBody, id
        )

}
