/*
 * Forwards the sign-in steps (sending an OTP, logging in, and submitting an Android version body)
 * to the injected AuthRepository, returning whatever each repository call returns.
 */
package com.example.netwokmodule.viewmodel

import androidx.lifecycle.ViewModel

import com.example.netwokmodule.model.input.LoginBody
import com.example.netwokmodule.model.input.SendOtpBody
import com.example.netwokmodule.repository.AuthRepository
import com.weltavan.weltavan.model.input.AndroidVersionBody

import javax.inject.Inject

class AuthViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {

    /**
     * Nothing is cached between calls. Each function is suspend and must run inside a coroutine
     * scope.
     */
    suspend fun sendOtp(sendOtpBody: SendOtpBody) = authRepository.sendOtp(
        sendOtpBody
    )

    suspend fun login(loginBody: LoginBody) = authRepository.login(
        loginBody
    )

    suspend fun androidVersion(androidVersionBody: AndroidVersionBody) = authRepository.androidVersion(
        androidVersionBody
    )
}
