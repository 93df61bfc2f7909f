/*
 * Fetches a category by id in two ways. One is a suspend call that apiCall wraps into UiState. The
 * other enqueues a Retrofit Call through liveData, which posts the body, or a fresh ModelCategory
 * holding the error code.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.example.netwokmodule.model.ModelCategory
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.server.ICategoryProductService
import javax.inject.Inject

class CategoryRepository @Inject constructor(
    private val productService: ICategoryProductService
) {

    suspend fun getByIdResponse(id: String, context: Context): UiState<ModelCategory> =
        apiCall(context) { productService.getByIdResponse(id) }

    fun getByID(id: String, context: Context): LiveData<ModelCategory> =
        productService.getByID(id).liveData(ModelCategory(), context)
}
