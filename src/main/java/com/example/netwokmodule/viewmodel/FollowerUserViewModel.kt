/*
 * Handles user-to-user follow actions by delegating to the injected FollowerUserRepository.
 * Besides follow and unfollow, it pages through both the followers and the following lists for an
 * id.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.repository.FollowerUserRepository

import javax.inject.Inject

class FollowerUserViewModel @Inject constructor(private val followersRepository: FollowerUserRepository):ViewModel() {

    fun follow(followBody: FollowBody, context: Context) = followersRepository.follow(followBody, context)
    fun unfollow(id: String, context: Context) = followersRepository.unFollow(id, context)
    fun followers(id: String,page: String,size: String, context: Context) = followersRepository.followers(id, page,size,context)
    /**
     * Mirrors followers with the same id, page and size strings, but asks the repository for the
     * accounts this id follows.
     */
    fun following(id: String,page: String,size: String, context: Context) = followersRepository.following(id, page,size,context)


}
