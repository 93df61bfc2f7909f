/*
 * Forwards product-inventory lookups to the injected ProductInventoryRepository: find suspends and
 * returns a UiState, while the two id lookups take a Context and return LiveData.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.ProductFactoryResponse
import com.example.netwokmodule.model.Output.ProductInventoryItemResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.ProductInventoryRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ProductInventoryViewModel @Inject constructor(private val productInventoryRepository: ProductInventoryRepository) : ViewModel() {
    /**
     * Every filter is nullable and is passed on in the same order, so the repository decides how a
     * null slug, page, size, name or factoryID is treated.
     */
    suspend fun find(
        slug: String?,
        page: String?,
        size: String?,
        name: String?,
        factoryID: String?
    ): UiState<ProductFactoryResponse> {
        return productInventoryRepository.find(slug, page, size, name, factoryID)
    }

    fun skusByProduct(id: String, context: Context): LiveData<ProductInventoryItemResponse> {
        return productInventoryRepository.skusByProduct(id, context)
    }

    /**
     * Takes only an id and returns the same ProductInventoryItemResponse type as skusByProduct.
     */
    fun smallByID(id: String, context: Context): LiveData<ProductInventoryItemResponse> {
        return productInventoryRepository.smallByID(id, context)
    }
}
