/*
 * Builds the Retrofit implementation of Api and has Repository delegate every Api method to it, so
 * callers take a Repository from getRepository and call Api methods on it directly.
 */
package com.renralor.Snackat.repository

import com.renralor.Snackat.api.Api
import evlarix.app.wash.R
import evlarix.app.wash.common.DomainIntegration
import evlarix.app.wash.utility.PrefManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend: every Api call, sent to the base URL of the base_url setting with the stored token
 * as a bearer token.
 */
class Repository : Api by create() {

    companion object {
        /**
         * Each Repository evaluates create() once when it is built, so every call here makes a new
         * client and Retrofit instance.
         */
        fun getRepository() = Repository()

        private fun create(): Api {
            // The interceptor reads the token on each request, so a token stored after this
            // Repository was built is still used by its next call.
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", "Bearer ${PrefManager.prefManager.token}")
                            .build()
                    )
                }
                .build()
            return Retrofit.Builder()
                .baseUrl(DomainIntegration.application.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
        }
    }
}
