/*
 * Builds a Retrofit implementation of a requested service interface, routing its calls through an
 * OkHttp client that attaches the JWT header and allows long writes and reads.
 */
package com.example.netwokmodule.baseServer

import android.content.Context

import com.example.utilsmodule.TokenManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitServiceFactory(private val tokenManager: TokenManager,private val context: Context) : ServiceFactory {

    /**
     * Read on every access, so the obrilor.api.url system property can redirect requests; Retrofit
     * requires the value to end with a slash.
     */
    private val BASE_URL: String get() = System.getProperty("obrilor.api.url", "https://api.marketplace.example/v1/")

    override fun <T> createService(serviceClass: Class<T>): T {
        val client = OkHttpClient.Builder()
            .addInterceptor(JwtInterceptor(tokenManager,context))
            .connectTimeout(30, TimeUnit.SECONDS) // Set connection timeout
            .writeTimeout(5, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(serviceClass)
    }
}
