/*
 * Forwards the level-four category request for a shop to the injected
 * ShopProductCategoryRepository and returns its LiveData.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.ShopProductCategoryLevelFourResponse
import com.example.netwokmodule.repository.ShopProductCategoryRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ShopProductCategoryViewModel @Inject constructor(
    private val shopProductCategoryRepository: ShopProductCategoryRepository
) : ViewModel() {

    /**
     * The Context comes first and idShop second, in the same order as the repository call, unlike
     * the id-first order used by the other ViewModels here.
     */
    fun getLevelFour(
        context: Context,
        idShop: String
    ): LiveData<ShopProductCategoryLevelFourResponse> {
        return shopProductCategoryRepository.getLevelFour(context, idShop)
    }
}
