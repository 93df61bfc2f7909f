/*
 * Wraps the product inventory service. find handles the reply itself instead of using apiCall,
 * relying on the injected DataClassNetwork and Context. The two lookups by id go through liveData
 * with a Context passed on each call.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.example.netwokmodule.model.Output.ProductFactoryResponse
import com.example.netwokmodule.model.Output.ProductInventoryItemResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.server.IProductInventoryService
import com.example.netwokmodule.utils.DataClassNetwork
import javax.inject.Inject

class ProductInventoryRepository @Inject constructor(
    private val productService: IProductInventoryService,
    private val dataClassNetwork: DataClassNetwork,
    private val context: Context
) {

    suspend fun find(
        slug: String?,
        page: String?,
        size: String?,
        name: String?,
        factoryID: String?
    ): UiState<ProductFactoryResponse> {
        // Any exception from the request, or from a !! below, ends in the catch, which returns an
        // Error without a status code.
        return try {
            val response = productService.find(slug, page, size, name, factoryID)
            if (response.isSuccessful) {
                // A successful reply with no body makes !! throw. The catch then returns the
                // exception's message, or the fixed fallback text when it has none.
                UiState.Success(response.body()!!)
            } else if (response.code() == 401) {
                // Here a 401 runs only removeAllDataUser on the injected Context. clearSession in
                // RepositoryCalls also resets the token and clears two preference files.
                dataClassNetwork.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                UiState.Error(dataClassNetwork.parseError(response.errorBody()!!), response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * This context parameter shadows the injected one, so the LiveData callback uses the caller's
     * Context.
     */
    fun skusByProduct(id: String, context: Context): LiveData<ProductInventoryItemResponse> =
        productService.skusByProduct(id).liveData(ProductInventoryItemResponse(), context)

    fun smallByID(id: String, context: Context): LiveData<ProductInventoryItemResponse> =
        productService.smallByID(id).liveData(ProductInventoryItemResponse(), context)
}
