/*
 * Dagger module for parental controls. It supplies a ConfigProvider, an OkHttpClient with the "PC"
 * qualifier, and the ParentalControlsServiceImpl built from both. The client starts from the
 * builder that OkHttpConnections supplies, then adds EinsteinInterceptor, the access-token
 * interceptor and the access-token authenticator. The service is bound under both its interface
 * and its concrete type. None of the providers has a scope annotation, so Dagger runs a provider
 * again for each injection and each consumer gets a new instance.
 */
package com.zenrivio.parental.networkservice.dagger

import android.app.Application

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.ParentalControlsServiceImpl
import com.zenrivio.parental.networkservice.provider.ConfigProvider
import com.zenrivio.parental.networkservice.provider.ConfigProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class ParentalControlsModule {

    /**
     * Wraps the injected ConfigManager in a new ConfigProviderImpl on every request.
     */
    @Provides
    fun getConfigProvider(configManager: ConfigManager): ConfigProvider {
        return ConfigProviderImpl(configManager)
    }

    /**
     * The "PC" qualifier keeps this client apart from other OkHttpClient bindings, and JvmName
     * fixes the JVM name of this internal function.
     */
    @Provides
    @Named("PC")
    @JvmName("provideOkhttpClient\$d3_parental_control_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator,
        application: Application
    ): OkHttpClient {
        val interceptor2 = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

        // Starts from the builder that OkHttpConnections supplies, so the settings it carries stay
        // in place and the additions below are layered on top.
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // A network interceptor runs for each request that actually goes to the network, including
        // redirects and retries.
        builder.addNetworkInterceptor(EinsteinInterceptor(application))

        // Application interceptors run before network interceptors no matter in which order they
        // are added, so this one sees each call first.
        builder.addInterceptor(accessTokenInterceptor)
        // OkHttp calls the authenticator when a response is 401, and the authenticator can return
        // a new request to retry or null to give up.
        builder.authenticator(accessTokenAuthenticator)
        return builder.build()
    }

    /**
     * The service receives the "PC" client, so its calls go through the token interceptor, the
     * authenticator and EinsteinInterceptor.
     */
    @Provides
    fun provideParentalControlsService(
        application: Application,
        configProvider: ConfigProvider,
        mAppStateManager: AppStateManager,
        @Named("PC") okHttpClient: OkHttpClient

    ): ParentalControlsService {
        return ParentalControlsServiceImpl(
            application,
            configProvider,
            mAppStateManager,
            okHttpClient
        )
    }

    /**
     * Builds a separate instance with the same arguments for consumers that ask for the concrete
     * class; it is not the same object as the one bound to the interface.
     */
    @Provides
    fun provideParentalControlsServiceImpl(
        application: Application,
        configProvider: ConfigProvider,
        appStateManager: AppStateManager,
        @Named("PC") okHttpClient: OkHttpClient
    ): ParentalControlsServiceImpl {
        return ParentalControlsServiceImpl(
            application,
            configProvider,
            appStateManager,
            okHttpClient
        )
    }

}
