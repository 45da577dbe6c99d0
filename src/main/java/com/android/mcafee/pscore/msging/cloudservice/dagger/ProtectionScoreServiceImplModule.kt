/*
 * Dagger module that assembles the protection-score cloud client. It builds a Gson, then an
 * OkHttpClient from the shared client's builder with token handling added, then a Retrofit whose
 * base URL comes from ConfigProvider. From these it creates the generated ProtectionScoreApi and
 * the ProtectionScoreServiceImpl that wraps it. Only the API and the service are scoped to
 * PScoreMessagingScope; Gson, OkHttpClient and Retrofit are unscoped, so Dagger builds a fresh one
 * for each injection site.
 */
package com.android.mcafee.pscore.msging.cloudservice.dagger

import android.app.Application

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.pscore.dagger.PScoreMessagingScope
import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreApi
import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreService
import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreServiceImpl
import com.android.mcafee.pscore.msging.providers.ConfigProvider
import com.android.mcafee.pscore.msging.providers.ExternalDataProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ProtectionScoreServiceImplModule {

    @Provides
    fun provideJSon(): Gson {
        return GsonBuilder().create()
    }

    /**
     * The base URL is read from ConfigProvider once, while the Retrofit is being built, so a later
     * config change is not seen by this instance. Retrofit throws if the value is not a usable
     * URL.
     */
    @Provides
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        gson: Gson,
        okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit

        = Retrofit.Builder()
        .baseUrl(configProvider.pScoreBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .callbackExecutor(okHttpConnections.callbackExecutor)
        .client(okHttpClient)
        .build()



    /**
     * The access-token interceptor runs as an application interceptor on every call. OkHttp calls
     * the authenticator when a response asks for authentication. The Einstein interceptor is added
     * at network level, so it sees each actual network request.
     */
    @Provides
    fun provideOkHttpClient(application: Application,
                            okHttpConnections: OkHttpConnections,
                            accessTokenInterceptor:AccessTokenInterceptor,accessTokenAuthenticator:AccessTokenAuthenticator): OkHttpClient {
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        builder.addInterceptor(accessTokenInterceptor)
        builder.authenticator(accessTokenAuthenticator)
        builder.addNetworkInterceptor(EinsteinInterceptor(application))
        return builder.build()
    }

    /**
     * Scoped, so the Retrofit proxy is created once per PScoreMessagingScope component and shared
     * by the service.
     */
    @PScoreMessagingScope
    @Provides
    fun getPScoreApi(retrofit: Retrofit): ProtectionScoreApi
        = retrofit.create(ProtectionScoreApi::class.java)

    @PScoreMessagingScope
    @Provides
    fun getPScoreService(application: Application, serviceApi: ProtectionScoreApi, externalDataProvider: ExternalDataProvider): ProtectionScoreService
        = ProtectionScoreServiceImpl(application, serviceApi, externalDataProvider)
}
