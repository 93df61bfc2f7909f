/*
 * Lets screens follow a shop, unfollow it, and page through its followers. Each call is forwarded
 * to the injected FollowerShopRepository along with a Context.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.repository.FollowerShopRepository

import javax.inject.Inject

class FollowerShopViewModel @Inject constructor(private val followersRepository: FollowerShopRepository):ViewModel() {

    fun follow(followBody: FollowBody, context: Context) = followersRepository.follow(followBody, context)
    /**
     * Unfollow takes only an id rather than a FollowBody, and it calls the repository's unFollow.
     */
    fun unfollow(id: String, context: Context) = followersRepository.unFollow(id, context)
    fun followers(id: String,page: String,size: String, context: Context) = followersRepository.followers(id, page,size,context)





}
