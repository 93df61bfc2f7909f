/*
 * Wraps each video endpoint of IVideoService in a suspend call that turns the Retrofit response
 * into a UiState. Every method follows the same path. It calls the service and returns Success on
 * a 2xx code, carrying the body, or true for editVideo and delete. Otherwise it returns Error. A
 * 401 code first clears stored user data through the injected DataClassNetwork and reports the
 * literal text "401" with the code, while other failure codes carry the text produced by
 * parseError. Exceptions, including a missing body forced with !!, become an Error with the
 * exception message or a fixed fallback text and no code.
 */
package com.example.netwokmodule.repository

import android.content.Context

import com.example.netwokmodule.model.Output.AIGenerateResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.Output.VideoUploadResponse
import com.example.netwokmodule.model.Output.VideosResponse
import com.example.netwokmodule.model.input.AIGenerateBody
import com.example.netwokmodule.model.input.EditCaptionBody
import com.example.netwokmodule.model.input.UploadVideoBody
import com.example.netwokmodule.server.IVideoService
import com.example.netwokmodule.utils.AppController
import com.example.netwokmodule.utils.DataClassNetwork

import javax.inject.Inject

import okhttp3.MultipartBody

import retrofit2.http.Part

/**
 * The context is kept only to pass to removeAllDataUser on a 401; no method changes any field, so
 * calls do not depend on one another or on their order.
 */
class VideoRepository @Inject constructor(private val videoService: IVideoService,private val dataClass: DataClassNetwork,private val context: Context) {
    suspend fun uploadVideo(@Part file: MultipartBody.Part?): UiState<VideoUploadResponse?> {
        return try {
            val response = videoService.uploadVideo(file)
            if (response.isSuccessful)
                // A successful response with an empty body makes !! throw, and the catch below
                // turns that into an Error instead of letting it escape.
                UiState.Success(response.body()!!)
            else {
                // Only 401 clears the user data; a 403 or 500, for example, goes to the else
                // branch, where parseError reads the error body, which is itself forced with !!,
                // so a missing one also ends in the catch.
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            // Any exception is reported without an HTTP code; when the exception has no message,
            // the fixed fallback text is used instead.
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Success is reported as true because the response body is never read; failures take the same
     * 401 and parseError path as uploadVideo.
     */
    suspend fun editVideo(id: String?,editCaptionBody: EditCaptionBody?): UiState<Boolean?> {
        return try {
            val response = videoService.editVideo(id,editCaptionBody)
            if (response.isSuccessful) {
                UiState.Success(true)
            }else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * order defaults to null so callers may omit it; the remaining filters are passed through
     * exactly as given, nulls included.
     */
    suspend fun find(page: String?, size: String?, username: String?, userID: String?, shopProductID: String?, hasShopProduct: Boolean?, order: String? = null): UiState<VideosResponse?> {
        return try {
            // A blank username becomes null, so "  " is sent as no filter rather than as a search
            // term, while userID and shopProductID are sent even when blank. AppController.name is
            // read at call time and added as an extra argument.
            val response = videoService.find(page, size, username?.takeIf { it.isNotBlank() }, userID, shopProductID, AppController.name, hasShopProduct, order)
            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            }else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * referralID and freeProcessID are forwarded unchanged, so null values reach the service as
     * null.
     */
    suspend fun getByID(id: String?, referralID: String?, freeProcessID: String?): UiState<VideoItemResponse?> {
        return try {
            val response = videoService.getByID(id, referralID, freeProcessID)
            if (response.isSuccessful) {
                UiState.Success(response.body()!!)
            }else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    suspend fun byFollowing(page: String?, size: String?): UiState<VideosResponse?> {
        return try {
            // Passes AppController.name as find does, reading it anew on each call.
            val response = videoService.byFollowing(page, size,AppController.name)
            if (response.isSuccessful){
                UiState.Success(response.body()!!)
            }else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * id picks the user whose videos are listed; paging and AppController.name behave as in
     * byFollowing.
     */
    suspend fun byUser(id: String?, page: String?, size: String?): UiState<VideosResponse?> {
        return try {
            val response = videoService.byUser(id, page, size,AppController.name)
            if (response.isSuccessful)
                UiState.Success(response.body()!!)
            else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Returns the parsed AIGenerateResponse on success; a failure is returned once as Error and
     * the request is not repeated.
     */
    suspend fun aiGenerate(aiGenerateBody: AIGenerateBody?): UiState<AIGenerateResponse?> {
        return try {
            val response = videoService.aiGenerate(aiGenerateBody)
            if (response.isSuccessful)
                UiState.Success(response.body()!!)
            else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    suspend fun findWithoutProduct(page: String?, size: String?): UiState<VideosResponse?> {
        return try {
            // The third argument is fixed to false, so every call sends that flag off; only page
            // and size come from the caller.
            val response = videoService.findWithoutProduct(page, size, false,AppController.name)
            if (response.isSuccessful)
                UiState.Success(response.body()!!)
            else {
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    /**
     * Sends the metadata body and returns the resulting VideoItemResponse, unlike uploadVideo,
     * which sends the file part.
     */
    suspend fun video(uploadVideoBody: UploadVideoBody?): UiState<VideoItemResponse?> {
        return try {
            val response = videoService.video(uploadVideoBody)
            if (response.isSuccessful)
                UiState.Success(response.body()!!)
            else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
    suspend fun delete(id: String?): UiState<Boolean?> {
        return try {
            val response = videoService.delete(id)
            if (response.isSuccessful)
                // As in editVideo, any 2xx code yields true without reading the body, so a
                // response with no content still counts as success.
                UiState.Success(true)
            else{
                if (response.code() == 401){
                    dataClass.removeAllDataUser(context)
                    UiState.Error("401",response.code())
                }else UiState.Error(DataClassNetwork().parseError(response.errorBody()!!),response.code())
            }
        } catch (e: Exception) {
            UiState.Error(e.message ?: "خطای ناشناخته")
        }
    }
}
