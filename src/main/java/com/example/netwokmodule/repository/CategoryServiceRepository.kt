/*
 * Looks up a category by id and returns a LiveData. A failed request posts a new empty
 * ModelCategory carrying the error code.
 */
package com.example.netwokmodule.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.example.netwokmodule.model.ModelCategory
import com.example.netwokmodule.server.ICategoriesService
import javax.inject.Inject

class CategoryServiceRepository @Inject constructor(
    private val categoriesService: ICategoriesService
) {

    fun byId(id: String, context: Context): LiveData<ModelCategory> =
        categoriesService.getByID(id).liveData(ModelCategory(), context)
}
