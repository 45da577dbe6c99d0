/*
 * Builds the SMB cloud service for Dagger: an injected Gson and an OkHttpClient carrying token
 * handling feed a Retrofit, which generates the SMBServiceAPI that SMBServiceImpl wraps. Only the
 * service and its API are held in SMBScope, while the Gson, client and Retrofit providers are
 * unscoped, so Dagger builds new ones whenever they are requested.
 */
package com.android.mcafee.smb.cloudservice.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.smb.cloudservice.SMBInterceptor
import com.android.mcafee.smb.cloudservice.SMBService
import com.android.mcafee.smb.cloudservice.SMBServiceAPI
import com.android.mcafee.smb.cloudservice.SMBServiceImpl
import com.android.mcafee.smb.dagger.SMBScope
import com.android.mcafee.smb.providers.ConfigProvider
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SMBServiceImplModule {

    @SMBScope
    @Provides
    fun getSMBService(
        heartbeatApi: SMBServiceAPI,
        mExternalDataProvider: ExternalDataProvider,
        application: Application,
        appStateManager: AppStateManager
    ): SMBService {
        return SMBServiceImpl(heartbeatApi, mExternalDataProvider, application)
    }

    @SMBScope
    @Provides
    fun getSMBServiceApi(retrofit: Retrofit): SMBServiceAPI {
        // Retrofit makes a proxy from the interface's annotations, and because this provider is
        // scoped, one proxy is reused within SMBScope.
        return retrofit.create(SMBServiceAPI::class.java)
    }

    @Provides
    fun provideJSon(): Gson {
        return GsonBuilder()
            .create()
    }

    @Provides
    fun provideOkHttpClient(
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        val okHttpClientBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // Added as an application interceptor, so it runs once per call before SMBInterceptor,
        // which as a network interceptor sees each request actually sent, including retries and
        // redirects.
        okHttpClientBuilder.addInterceptor(accessTokenInterceptor)
        okHttpClientBuilder.addNetworkInterceptor(SMBInterceptor())
        // OkHttp calls the authenticator only when a response asks for credentials, such as a 401,
        // and retries with whatever request it returns.
        okHttpClientBuilder.authenticator(accessTokenAuthenticator)
        return okHttpClientBuilder.build()
    }

    @Provides
    fun provideRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit {
        // Retrofit rejects a base URL without a trailing slash, and response bodies are parsed
        // with the injected Gson.
        return Retrofit.Builder()
            .baseUrl(configProvider.getEinsteinUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }
}
