/*
 * Looks up a service category by id, passing the id and a Context straight to the repository.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.repository.CategoryServiceRepository

class CategoryServiceViewModel (private val serviceCategoryRepository: CategoryServiceRepository) :
    ViewModel() {

    fun byId(id: String, context: Context) = serviceCategoryRepository.byId(id,context)
}
