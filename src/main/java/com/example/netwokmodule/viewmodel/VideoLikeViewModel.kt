/*
 * Sends like and unlike requests for videos through VideoLikeRepository. Each returns LiveData of
 * an ErrorResponse that observers check for the outcome.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.input.LikeVideoBody
import com.example.netwokmodule.repository.VideoLikeRepository

import javax.inject.Inject

class VideoLikeViewModel @Inject constructor(private val videoLikeRepository: VideoLikeRepository) :
    ViewModel() {

    fun like(
        likeVideoBody: LikeVideoBody, context: Context
    ): LiveData<ErrorResponse> = videoLikeRepository.like(likeVideoBody, context)

    /**
     * Unlike needs only an id, whereas like takes a full LikeVideoBody.
     */
    fun unlike(id: String, context: Context): LiveData<ErrorResponse> =
        videoLikeRepository.unlike(id, context)

}
