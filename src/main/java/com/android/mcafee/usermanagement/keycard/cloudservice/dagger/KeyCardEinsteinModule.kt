/*
 * Dagger bindings that chain a Gson, an OkHttpClient with token and Einstein interceptors plus a
 * token authenticator, and a Retrofit on the Einstein base URL into the scoped KeyCardEinsteinApi.
 * The providers link through the KeyCardEinstein qualifier, except that provideRetrofit takes an
 * unqualified Gson.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.usermanagement.dagger.UserManagementScope
import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardEinsteinApi
import com.android.mcafee.usermanagement.providers.ExternalDataProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class KeyCardEinsteinModule {

    /**
     * Plain default Gson, handed only to injection points that ask for the KeyCardEinstein
     * qualifier.
     */
    @Named("KeyCardEinstein")
    @Provides
    @JvmName("provideGson\$d3_usermanagement_release")
    internal fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        return gsonBuilder.create()
    }

    @Named("KeyCardEinstein")
    @Provides
    @JvmName("provideOkhttpClient\$d3_usermanagement_release")
    internal fun provideOkhttpClient(
        application: Application,
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        authenticator: AccessTokenAuthenticator,
    ): OkHttpClient {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = okHttpConnections.getSharedOkHttpClientNewBuilder()
        httpClient.run {
            // The token interceptor runs once per call as an application interceptor, and the
            // Einstein interceptor runs later in the chain, once for each network request.
            addInterceptor(accessTokenInterceptor)
            addNetworkInterceptor(EinsteinInterceptor(application))
        }

        with(httpClient) {
            // OkHttp asks the authenticator for a retried request when a response comes back 401.
            authenticator(authenticator)
        }
        return with(httpClient) {
            build()
        }
    }

    @Provides
    @Named("KeyCardEinstein")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        @Named("KeyCardEinstein") okHttpClient: OkHttpClient,
        externalDataProvider: ExternalDataProvider
    ): Retrofit {
        // KeyCardEinsteinApi paths start with a slash, so Retrofit resolves them from the host
        // root and ignores any path in the base URL.
        return Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .baseUrl(externalDataProvider.getEinsteinBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }


    /**
     * Scoped to UserManagementScope, so the API proxy is created once per scoped component.
     */
    @Suppress("unused")
    @UserManagementScope
    @Provides
    fun getKeyCardEinsteinApi(
        @Named("KeyCardEinstein") retrofit: Retrofit
    ): KeyCardEinsteinApi {
        return retrofit.create(KeyCardEinsteinApi::class.java)
    }

}
