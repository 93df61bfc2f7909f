/*
 * Fetches a category by id through the repository, passing the caller's Context along.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.repository.CategoryRepository

class CategoryViewModel (private val categoryRepository: CategoryRepository):ViewModel() {

    fun getByID(idCategory: String, context: Context) = categoryRepository.getByID(idCategory,context)


}
