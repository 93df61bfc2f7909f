/*
 * Wraps every VideoRepository call for editing, uploading, listing, fetching, AI generation and
 * deleting videos as a suspend function that returns the repository's UiState as is. Every
 * parameter is nullable and passed through unchecked, so handling of null ids, pages or bodies
 * rests with the repository. Callers run these inside a coroutine, and the view model keeps no
 * state between calls.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.AIGenerateResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.Output.VideoUploadResponse
import com.example.netwokmodule.model.Output.VideosResponse
import com.example.netwokmodule.model.input.AIGenerateBody
import com.example.netwokmodule.model.input.EditCaptionBody
import com.example.netwokmodule.model.input.UploadVideoBody
import com.example.netwokmodule.repository.VideoRepository

import javax.inject.Inject

import okhttp3.MultipartBody

import retrofit2.http.Part

class VideoViewModel @Inject constructor(private val videoRepository: VideoRepository) :
    ViewModel() {
    suspend fun editVideo(
        id: String?, editCaptionBody: EditCaptionBody?
    ): UiState<Boolean?> = videoRepository.editVideo(id, editCaptionBody)

    /**
     * Takes an already built multipart part; a StreamRequestBody can supply its body so the video
     * is streamed from disk instead of being loaded whole.
     */
    suspend fun uploadVideo(
        @Part file: MultipartBody.Part?,
    ): UiState<VideoUploadResponse?> = videoRepository.uploadVideo(file)

    /**
     * All six filters reach the repository in the same order, and a null filter is passed on as
     * null rather than dropped here.
     */
    suspend fun find(
        page: String?,
        size: String?,
        username: String?,
        userID: String?,
        shopProductID: String?,
        hasShopProduct: Boolean?
    ): UiState<VideosResponse?> =
        videoRepository.find(page, size, username, userID, shopProductID, hasShopProduct)

    /**
     * referralID and freeProcessID are forwarded alongside the id without being read here.
     */
    suspend fun getByID(
        id: String?,
        referralID: String?,
        freeProcessID: String?
    ): UiState<VideoItemResponse?> =
        videoRepository.getByID(id, referralID, freeProcessID)

    suspend fun byFollowing(
        page: String?, size: String?

    ): UiState<VideosResponse?> = videoRepository.byFollowing(page, size)

    suspend fun byUser(
        id: String?,
        page: String?,
        size: String?
    ): UiState<VideosResponse?> = videoRepository.byUser(id, page, size)

    suspend fun aiGenerate(
        aiGenerateBody: AIGenerateBody?
    ): UiState<AIGenerateResponse?> = videoRepository.aiGenerate(aiGenerateBody)

    suspend fun findWithoutProduct(
        page: String?, size: String?

    ): UiState<VideosResponse?> = videoRepository.findWithoutProduct(page, size)

    suspend fun video(
        uploadVideoBody: UploadVideoBody?
    ): UiState<VideoItemResponse?> = videoRepository.video(uploadVideoBody)

    suspend fun delete(id: String?): UiState<Boolean?> = videoRepository.delete(id)
}
