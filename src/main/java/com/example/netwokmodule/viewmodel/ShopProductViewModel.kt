/*
 * Forwards every shop-product call to the injected ShopProductRepository. Reads and edits of whole
 * products (by id, search, find, edit) suspend and return UiState, so callers run them in a
 * coroutine and branch on the state. Creation, SKU, image, attribute and description changes take
 * a Context and return LiveData to observe. Several methods forward to repository methods with
 * different names, so a name here does not always match the repository's.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.CreateShopProductModel
import com.example.netwokmodule.model.ModelAttribute
import com.example.netwokmodule.model.ModelSkuAddProduct
import com.example.netwokmodule.model.Output.Description
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.SkuResponse
import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.EditSkuBody
import com.example.netwokmodule.model.input.UploadImageSku
import com.example.netwokmodule.repository.ShopProductRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import okhttp3.ResponseBody

@HiltViewModel
class ShopProductViewModel @Inject constructor(
    private val productRepository: ShopProductRepository
) : ViewModel() {

    /**
     * id may be null and is passed on as is.
     */
    suspend fun shopProductById(id: String?): UiState<SingleProductResponse> {
        return productRepository.shopProductById(id)
    }


    suspend fun search(
        page: String?,
        size: String?,
        text: String?
    ): UiState<ShopProductsNewResponse> {
        return productRepository.search(page, size, text)
    }


    /**
     * All six filters are nullable and are forwarded in the same order: page, size, text, shopID,
     * slug, isFree.
     */
    suspend fun shopProductFind(
        page: String?,
        size: String?,
        text: String?,
        shopID: String?,
        slug: String?,
        isFree: Boolean?
    ): UiState<ShopProductsNewResponse> {
        return productRepository.shopProductFind(
            page,
            size,
            text,
            shopID,
            slug,
            isFree
        )
    }

    /**
     * Calls the same repository search as search with identical arguments, so both return the same
     * kind of result for the same input.
     */
    suspend fun shopProductSearch(
        page: String?,
        size: String?,
        text: String?
    ): UiState<ShopProductsNewResponse> {
        return productRepository.search(page, size, text)
    }

    /**
     * Maps to repository shopProductEdit; the UiState wraps a raw okhttp ResponseBody that is
     * returned unparsed, so the caller must read it.
     */
    suspend fun editShopProduct(
        idShopProduct: String?,
        modeData: CreateShopProductModel?
    ): UiState<ResponseBody> {
        return productRepository.shopProductEdit(idShopProduct, modeData)
    }

    fun shopProductFree(
        page: String,
        size: String,
        context: Context
    ): LiveData<ShopProductsNewResponse> {
        return productRepository.shopProductFree(page, size, context)
    }

    /**
     * Returns LiveData of the same CreateShopProductModel type that was sent.
     */
    fun shopProductCreate(
        modeData: CreateShopProductModel,
        context: Context
    ): LiveData<CreateShopProductModel> {
        return productRepository.shopProductCreate(modeData, context)
    }

    /**
     * Named for SKUs by product, but forwards the product id to repository shopProductBySku.
     */
    fun skusByProduct(id: String, context: Context): LiveData<SkuResponse> {
        return productRepository.shopProductBySku(id, context)
    }

    fun updateAttribute(
        id: String,
        modelAttribute: ModelAttribute,
        context: Context
    ): LiveData<ErrorResponse> {
        return productRepository.updateAttribute(id, modelAttribute, context)
    }


    fun updateDescription(
        id: String,
        description: Description,
        context: Context
    ): LiveData<ErrorResponse> {
        return productRepository.updateDescription(id, description, context)
    }

    /**
     * Each delete method takes one id string and reports through LiveData<ErrorResponse>; the
     * method name tells which entity the id refers to.
     */
    fun deleteDescription(id: String, context: Context): LiveData<ErrorResponse> {
        return productRepository.deleteDescription(id, context)
    }

    fun deleteImage(id: String, context: Context): LiveData<ErrorResponse> {
        return productRepository.deleteImage(id, context)
    }

    fun deleteShopProduct(id: String, context: Context): LiveData<ErrorResponse> {
        return productRepository.deleteShopProduct(id, context)
    }

    fun deleteSku(id: String, context: Context): LiveData<ErrorResponse> {
        return productRepository.deleteSku(id, context)
    }


    fun uploadImageSku(uploadImageSku: UploadImageSku, context: Context): LiveData<ErrorResponse> {
        return productRepository.uploadImageSku(uploadImageSku, context)
    }

    /**
     * idSku selects the SKU to change, and the body carries its new values.
     */
    fun editSku(idSku: String, editSkuBody: EditSkuBody, context: Context): LiveData<ErrorResponse> {
        return productRepository.editSku(idSku, editSkuBody, context)
    }

    /**
     * Unlike the other description calls, this returns a Description from the repository rather
     * than an ErrorResponse.
     */
    fun addDescription(
        addDescriptionShopProductBody: Description,
        context: Context
    ): LiveData<Description> {
        return productRepository.addDescription(addDescriptionShopProductBody, context)
    }


    /**
     * Needs the parent product id plus a ModelSkuAddProduct, and yields a Skus object from the
     * repository.
     */
    fun createSku(
        idShopProduct: String,
        skus: ModelSkuAddProduct,
        context: Context
    ): LiveData<Skus> {
        return productRepository.createSku(idShopProduct, skus, context)
    }


}
