/*
 * Passes video comment requests (add, list for an id, fetch one by id) to VideoCommentRepository
 * along with the caller's Context. It returns the repository's LiveData for the UI to observe, and
 * nothing is cached here.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.CommentsResponse
import com.example.netwokmodule.model.input.CommentVideoBody
import com.example.netwokmodule.repository.VideoCommentRepository

import javax.inject.Inject

class VideoCommentViewModel @Inject constructor(private val videoCommentRepository: VideoCommentRepository) :
    ViewModel() {
    fun addComment(
        commentVideoBody: CommentVideoBody,
        context: Context
    ): LiveData<CommentItemResponse> =
        videoCommentRepository.addComment(commentVideoBody, context)


    /**
     * Yields the whole CommentsResponse for the id, while getCommentsByID below yields a single
     * CommentItemResponse.
     */
    fun getComments(
       id:String, context: Context
    ): LiveData<CommentsResponse> = videoCommentRepository.getComments(id, context)

    fun getCommentsByID(
        id :String,context: Context
    ): LiveData<CommentItemResponse> =
        videoCommentRepository.getCommentsById(id, context)

}
