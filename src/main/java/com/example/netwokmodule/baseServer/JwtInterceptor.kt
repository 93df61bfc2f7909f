/*
 * OkHttp interceptor that adds a bearer Authorization header to each outgoing request when the
 * TokenManager returns a token for this context, and otherwise forwards the request unchanged.
 */
package com.example.netwokmodule.baseServer

import android.content.Context

import com.example.utilsmodule.TokenManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class JwtInterceptor(private val tokenManager: TokenManager,private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val token = tokenManager.getToken(context)
        if (token != null) {
            // header() replaces any Authorization value already set on the request; method and
            // body are copied across as they are.
            val request2 = request.newBuilder()
                .header("Authorization", "Bearer $token")
                .method(request.method,request.body)
                .build()
            return chain.proceed(request2)
        }
        return chain.proceed(request)
    }
}
