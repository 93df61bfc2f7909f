/*
 * Forwards a slug-based, paged product query to ProductRepository as LiveData; without
 * @HiltViewModel, it needs a caller-supplied factory to receive its repository.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.ProductFactoryResponse
import com.example.netwokmodule.repository.ProductRepository

class ProductViewModel(private val productRepository: ProductRepository) : ViewModel() {
    /**
     * page and size are strings passed through without parsing.
     */
    fun productBySlug(
        slug: String,
        page: String,
        size: String,
        context: Context
    ): LiveData<ProductFactoryResponse> {
        return productRepository.productBySlug(slug, page, size, context)
    }
}
