/*
 * Likes and unlikes shop products through the injected ShopProductLikeRepository and returns each
 * outcome as LiveData<ErrorResponse>.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.input.CreateLikeShopProductBody
import com.example.netwokmodule.repository.ShopProductLikeRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ShopProductLikeViewModel @Inject constructor(
    private val productLikeRepository: ShopProductLikeRepository
) : ViewModel() {
    /**
     * A like is described by a full CreateLikeShopProductBody, while unLike needs only an id.
     */
    fun like(
        createLikeShopProductBody: CreateLikeShopProductBody,
        context: Context
    ): LiveData<ErrorResponse> {
        return productLikeRepository.like(createLikeShopProductBody, context)
    }

    /**
     * Forwards the id as given; what it identifies is left to the repository.
     */
    fun unLike(id: String, context: Context): LiveData<ErrorResponse> {
        return productLikeRepository.unLike(id, context)
    }
}
