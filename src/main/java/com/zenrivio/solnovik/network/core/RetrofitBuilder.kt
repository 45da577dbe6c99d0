package com.zenrivio.solnovik.network.core

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the analytics SDK's Retrofit over the shared OkHttp client, with JSON bodies read by
 * Gson.
 */
class RetrofitBuilder(private val context: Context) {

    fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(AnalyticsOkHttpConnectionsFactory.analyticsOkHttpConnection.sharedOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        /**
         * Base of the relative update path. The reserved .invalid host never resolves, so the
         * update request fails; the other requests carry their full URL.
         */
        private const val BASE_URL = "https://analytics.invalid/"
    }
}
