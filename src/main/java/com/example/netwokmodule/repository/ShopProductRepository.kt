/*
 * Wraps the shop-product endpoints of IShopProductService in two calling styles. The suspend
 * methods await a Response and map it to a UiState: Success with the body; on 401, Error("401")
 * after the stored user data is cleared; otherwise Error with the parsed error body and status
 * code. Any thrown exception becomes an Error with its message. The other methods enqueue a
 * Retrofit Call and return a MutableLiveData at once, passing it, the caller's context and an
 * AtomicReference seeded with an empty model to a callback object that runs later; only
 * addDescription builds its callback inline.
 */
package com.example.netwokmodule.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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
import com.example.netwokmodule.server.IShopProductService
import com.example.netwokmodule.utils.DataClassNetwork

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.example.utilsmodule.TokenManager

/**
 * The injected context is used only by the suspend methods' 401 handling; every LiveData method
 * takes its own context parameter, which shadows this one inside that method.
 */
class ShopProductRepository @Inject constructor(
    private val productService: IShopProductService,
    private val DataClassNetwork: DataClassNetwork,
    private val context: Context
) {

    /**
     * Returns Success with the body on any 2xx. A 2xx with a null body makes !! throw, and the
     * catch turns that into the one-argument Error carrying only the exception message, with no
     * status code.
     */
    suspend fun shopProductById(id: String?): UiState<SingleProductResponse> {
        return try {
            val response = productService.shopProductById(id)  // Use the injected service
            if (response.isSuccessful) {
                response.body()!!.run {
                    UiState.Success(this)
                }
            } else if (response.code() == 401) {
                DataClassNetwork.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                // Other failures parse the error body into the message; if errorBody() is null, !!
                // throws and the result again comes from the catch below.
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
            }
        } catch (e: Exception) {
            // The fixed fallback text is used only when the exception carries no message.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Same result mapping as shopProductById; all six filters go to the service in this order,
     * nulls included, with no checks here.
     */
    suspend fun shopProductFind(
        page: String?,
        size: String?,
        text: String?,
        shopID: String?,
        slug: String?,
        isFree: Boolean?
    ): UiState<ShopProductsNewResponse> {
        return try {
            val response = productService.shopProductFind(page, size,text,shopID,slug,isFree)  // Use the injected service
            if (response.isSuccessful) {
                response.body()!!.run {
                    UiState.Success(this)
                }
            } else if (response.code() == 401) {
                DataClassNetwork.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * On success the raw ResponseBody is returned unparsed, so reading it is left to the caller;
     * error handling matches the other suspend methods.
     */
    suspend fun shopProductEdit(
        idShopProduct: String?,
        modeData: CreateShopProductModel?,
    ): UiState<ResponseBody> {
        return try {
            val response = productService.editShopProduct(idShopProduct, modeData)  // Use the injected service
            if (response.isSuccessful) {
                response.body()!!.run {
                    UiState.Success(this)
                }
            } else if (response.code() == 401) {
                DataClassNetwork.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * Text search with only paging and text, no shop, slug or free filters; the result mapping
     * matches shopProductFind.
     */
    suspend fun search(
        page: String?,
        size: String?,
        text: String?,
    ): UiState<ShopProductsNewResponse> {
        return try {
            val response = productService.search(page, size,text)  // Use the injected service
            if (response.isSuccessful) {
                response.body()!!.run {
                    UiState.Success(this)
                }
            } else if (response.code() == 401) {
                DataClassNetwork.removeAllDataUser(context)
                UiState.Error("401", response.code())
            } else {
                UiState.Error(DataClassNetwork().parseError(response.errorBody()!!), response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }

    /**
     * The free flag is always sent as true. The returned LiveData has no value until the enqueued
     * callback posts one, so observers must not expect an immediate value.
     */
    fun shopProductFree(page: String, size: String, context: Context): LiveData<ShopProductsNewResponse> {
        val liveData = MutableLiveData<ShopProductsNewResponse>()
        // The reference starts holding an empty response, not null, and is shared only with this
        // call's callback object.
        val data = AtomicReference<ShopProductsNewResponse?>(ShopProductsNewResponse())
        val call = productService.shopProductFree(page, size,true)  // Use the injected service
        // enqueue runs the request asynchronously, so this method returns before any response
        // arrives.
        call.enqueue(ShopProductRepositoryShopProductFreeClosure(data, liveData, context))
        return liveData
    }

    fun shopProductBySku(id: String, context: Context): LiveData<SkuResponse> {
        val liveData = MutableLiveData<SkuResponse>()
        val data = AtomicReference<SkuResponse?>(SkuResponse())
      val call = productService.shopProductBySku(id)  // Use the injected service
        call.enqueue(ShopProductRepositoryShopProductBySkuClosure(data, liveData, context))
        return liveData
    }

    /**
     * Same enqueue-and-return pattern; the type posted back is the request model type itself.
     */
    fun shopProductCreate(
        modelDate: CreateShopProductModel,
        context: Context
    ): LiveData<CreateShopProductModel> {
        val liveData = MutableLiveData<CreateShopProductModel>()
        val data = AtomicReference<CreateShopProductModel?>(CreateShopProductModel())
        val call = productService.shopProductCreate(modelDate)
        call.enqueue(ShopProductRepositoryShopProductCreateClosure(data, liveData, context))
        return liveData
    }

    /**
     * This and the following mutation methods report their outcome as an ErrorResponse, seeded
     * empty, rather than as a domain model.
     */
    fun updateAttribute(
        id: String,
        modelAttribute: ModelAttribute,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.updateAttribute(id, modelAttribute)
        call.enqueue(ShopProductRepositoryUpdateAttributeClosure(data, liveData, context))
        return liveData
    }

    fun updateDescription(
        id: String,
        description: Description,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.updateDescription(id,description)
        call.enqueue(ShopProductRepositoryUpdateDescriptionClosure(data, liveData, context))
        return liveData
    }

    fun deleteDescription(
        id: String,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.deleteDescription(id)
        call.enqueue(ShopProductRepositoryDeleteDescriptionClosure(data, liveData, context))
        return liveData
    }

    fun uploadImageSku(
        uploadImageSku: UploadImageSku,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.uploadImage(uploadImageSku)
        call.enqueue(ShopProductRepositoryUploadImageSkuClosure(data, liveData, context))
        return liveData
    }

    fun deleteImage(
        id: String,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.deleteImage(id)
        call.enqueue(ShopProductRepositoryDeleteImageClosure(data, liveData, context))
        return liveData
    }

    fun deleteShopProduct(
        id: String,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.deleteShopProduct(id)
        call.enqueue(ShopProductRepositoryDeleteShopProductClosure(data, liveData, context))
        return liveData
    }

    fun deleteSku(
        id: String,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.deleteSku(id)
        call.enqueue(ShopProductRepositoryDeleteSkuClosure(data, liveData, context))
        return liveData
    }

    fun editSku(
        idSku: String,
        editSkuBody: EditSkuBody,
        context: Context
    ): LiveData<ErrorResponse> {
        val liveData = MutableLiveData<ErrorResponse>()
        val data = AtomicReference<ErrorResponse?>(ErrorResponse())
        val call = productService.editSku(idSku,editSkuBody)
        call.enqueue(ShopProductRepositoryEditSkuClosure(data, liveData, context))
        return liveData
    }

    /**
     * Unlike the other LiveData methods, this one handles the response inline and writes
     * statusCode on the posted Description: 200 on success, the HTTP code on other errors, and 404
     * when the call fails in transport.
     */
    fun addDescription(
        addDescriptionShopProductBody: Description,
        context: Context
    ): LiveData<Description> {
        val liveData = MutableLiveData<Description>()
        // A var so the success branch can replace the empty instance with the server's body; the
        // error and failure branches post the empty instance itself.
        var data = Description()
        val call = productService.addDescription(addDescriptionShopProductBody)
        call.enqueue(object : Callback<Description> {
            override fun onResponse(
                call: Call<Description>,
                response: Response<Description>
            ) {
                try {
                    if (response.isSuccessful) {
                        // The status is written onto the server's body object before posting, so
                        // observers read 200 from the same instance they get.
                        data = response.body()!!
                        data.statusCode = 200
                        liveData.postValue(data)
                    } else if (response.code() == 401) {
                        TokenManager.saveToken(context, null)
                        val authPreferences = context.getSharedPreferences("AuthToken", 0)
                        val circlePreferences = context.getSharedPreferences("Circle", 0)
                        authPreferences.edit().clear().apply()
                        circlePreferences.edit().clear().apply()
                        (context).let { DataClassNetwork().removeAllDataUser(it) }
                    } else {
                        // With no error body, errorMassage keeps its default and only the status
                        // code changes.
                        response.errorBody()?.run {
                            data.errorMassage = DataClassNetwork().parseError(this)
                        }
                        data.statusCode = response.code()
                        liveData.postValue(data)
                    }
                } catch (ex: Exception) {
                }
            }

            override fun onFailure(call: Call<Description>, t: Throwable) {
                // Transport failures, where no HTTP response exists, reuse 404 as their status
                // marker.
                data.statusCode = 404
                liveData.postValue(data)
            }
        })
        return liveData
    }

    /**
     * Same enqueue-and-return pattern, sending the product id together with the SKU body and
     * posting a Skus result.
     */
    fun createSku(
        idShopProduct: String,
        skus: ModelSkuAddProduct,
        context: Context
    ): LiveData<Skus> {
        val liveData = MutableLiveData<Skus>()
        val data = AtomicReference<Skus?>(Skus())
        val call = productService.createSku(idShopProduct,skus)
        call.enqueue(ShopProductRepositoryCreateSkuClosure(data, liveData, context))
        return liveData
    }
}
