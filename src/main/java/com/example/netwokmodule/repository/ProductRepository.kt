/*
 * Fetches products by slug through the injected IProductService and turns the returned call into
 * LiveData.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.example.netwokmodule.model.Output.ProductFactoryResponse
import com.example.netwokmodule.server.IProductService
import javax.inject.Inject

class ProductRepository @Inject constructor(
    private val productService: IProductService
) {

    /**
     * Page and size are passed as strings, and a new ProductFactoryResponse and the context go to
     * liveData.
     */
    fun productBySlug(slug: String, page: String, size: String, context: Context): LiveData<ProductFactoryResponse> =
        productService.productBySlug(slug, page, size).liveData(ProductFactoryResponse(), context)
}
