/*
 * Forwards user profile, Firebase token, edit and listing requests to UserRepository and returns
 * whatever LiveData the repository produces. Results therefore arrive asynchronously to whoever
 * observes them. Most calls also pass a Context through, and the view model itself holds no state.
 */
package com.example.netwokmodule.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.UsersResponse
import com.example.netwokmodule.model.input.EditProfileBody
import com.example.netwokmodule.model.input.EditTokenFirebaseBody
import com.example.netwokmodule.repository.UserRepository

import javax.inject.Inject

import org.json.JSONObject

class UserViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    fun getById(id: String, context: Context): LiveData<UserInfo> {
        return userRepository.getByID(id, context)
    }

    /**
     * Unlike the other calls, this edit takes no Context.
     */
    fun editProfilePatch(editProfileBody: EditProfileBody): LiveData<ErrorResponse> =

        userRepository.editUserPatch(editProfileBody)

    fun profile(context: Context): LiveData<UserInfo> =

        userRepository.profile(context)


    /**
     * The raw JSONObject is handed on as is; none of its fields are checked here.
     */
    fun editTokenFirebase(json: JSONObject, context: Context): LiveData<ErrorResponse> =


        userRepository.editTokenFirebase(json, context)

    fun editProfilePut(userInfo: EditTokenFirebaseBody, context: Context): LiveData<ErrorResponse> =

        userRepository.editUserPut(userInfo, context)


    fun users(
        page: String,
        size: String,
        text: String,
        context: Context
    ): LiveData<UsersResponse> =

        userRepository.users(page, size, text, context)



    /**
     * users and search take the same page, size and text strings and differ only in which
     * repository method they reach.
     */
    fun search(
        page: String,
        size: String,
        text: String,
        context: Context
    ): LiveData<UsersResponse> =


        userRepository.search(page, size, text, context)


}
