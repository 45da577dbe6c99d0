/*
 * Dagger bindings that build the KeyCardApi used for keycard emails: an unqualified Gson, an
 * OkHttpClient with the access-token interceptor and authenticator, and a Retrofit on the
 * configured keycard URL, linked through the KeyCard qualifier.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.usermanagement.dagger.UserManagementScope
import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardApi
import com.android.mcafee.usermanagement.providers.ConfigProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class KeyCardModule {

    @Provides
    @JvmName("provideGson\$d3_usermanagement_release")
    internal fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        return gsonBuilder.create()
    }

    @Named("KeyCard")
    @Provides
    @JvmName("provideOkhttpClient\$d3_usermanagement_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        authenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BODY
        // Same chain as the Einstein client but without the Einstein interceptor: only the token
        // interceptor is added, then the authenticator handles 401 retries.
        val httpClient = okHttpConnections.getSharedOkHttpClientNewBuilder()
        httpClient.run {
            addInterceptor(accessTokenInterceptor)
        }

        with(httpClient) {
            authenticator(authenticator)
        }
        return with(httpClient) {
            build()
        }
    }

    @Provides
    @Named("KeyCard")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        @Named("KeyCard") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit {
        // getKeyCardUrl supplies the base, and KeyCardApi's leading-slash path replaces any path
        // it carries. Retrofit rejects a base whose path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(configProvider.getKeyCardUrl())
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }


    /**
     * Scoped to UserManagementScope, so one API proxy is kept per scoped component.
     */
    @Suppress("unused")
    @UserManagementScope
    @Provides
    fun getKeyCardApi(
        @Named("KeyCard") retrofit: Retrofit
    ): KeyCardApi {
        return retrofit.create(KeyCardApi::class.java)
    }

}
