/*
 * Handles comments on shop products by forwarding to the injected ShopProductCommentRepository:
 * create sends a comment body and reports an ErrorResponse, and getCommentsShopProduct fetches a
 * product's comments page by page.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.ShopProductCommentsResponse
import com.example.netwokmodule.model.input.CreateCommentShopProductBody
import com.example.netwokmodule.repository.ShopProductCommentRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ShopProductCommentViewModel @Inject constructor(
    private val productCommentRepository: ShopProductCommentRepository
) : ViewModel() {
    fun create(
        createCommentShopProductBody: CreateCommentShopProductBody,
        context: Context
    ): LiveData<ErrorResponse> {
        return productCommentRepository.create(createCommentShopProductBody, context)
    }

    /**
     * page and size come before the product id here, and all three are strings passed through
     * unchanged along with the Context.
     */
    fun getCommentsShopProduct(
        page: String,
        size: String,
        id: String,
        context: Context
    ): LiveData<ShopProductCommentsResponse> {
        return productCommentRepository.getCommentsShopProduct(page, size, id, context)
    }
}
