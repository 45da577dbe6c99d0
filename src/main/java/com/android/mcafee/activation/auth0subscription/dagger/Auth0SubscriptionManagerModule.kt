/*
 * Dagger module that builds the network stack for the subscription service and hands it to the
 * manager. Each provider uses @Named qualifiers to pick up the previous one's output. A shared
 * OkHttp builder gains an EinsteinInterceptor. The resulting client adds access-token handling.
 * Retrofit combines that client with the Einstein base URL and a Gson converter. The API interface
 * is created from that Retrofit, and Auth0SubscriptionManagerImpl receives the API together with
 * the application, data provider and state manager.
 */
package com.android.mcafee.activation.auth0subscription.dagger

import android.app.Application
import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager
import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManagerImpl
import com.android.mcafee.activation.auth0subscription.cloudservice.Auth0SubscriptionApi
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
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
class Auth0SubscriptionManagerModule {
    /**
     * Retrofit generates the Auth0SubscriptionApi implementation from the "auth0Retrofit"
     * instance, so it inherits that instance's base URL and client.
     */
    @Provides
    fun getAuth0SubscriptionApi(@Named("auth0Retrofit") retrofit: Retrofit): Auth0SubscriptionApi {
        return retrofit.create(Auth0SubscriptionApi::class.java)
    }

    @Provides
    @Named("EinsteinOkHttp")
    fun provideOkHttpClient(
        @Named("EinsteinOkHttpBuilder") okHttpClientBuilder: OkHttpClient.Builder,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        // As an application interceptor this runs once per call, before the network interceptors
        // added in the builder provider.
        okHttpClientBuilder.addInterceptor(accessTokenInterceptor)
        // OkHttp invokes the authenticator when a response comes back 401, letting it retry with
        // refreshed credentials.
        okHttpClientBuilder.authenticator(accessTokenAuthenticator)

        return okHttpClientBuilder.build()
    }

    /**
     * This method is unscoped, so Dagger calls it for every request of the named builder. Each
     * client therefore starts from its own builder.
     */
    @Provides
    @Named("EinsteinOkHttpBuilder")
    fun provideOkHttpClientBuilder(
        application: Application, okHttpConnections: OkHttpConnections
    ): OkHttpClient.Builder {
        // Built but never attached to the client
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val okHttpClientBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()

        // A network interceptor sees the request as actually sent, after redirects. It is not run
        // for responses served from cache.
        okHttpClientBuilder.addNetworkInterceptor(
            EinsteinInterceptor(application)
        )

        return okHttpClientBuilder
    }

    @Provides
    @Named("auth0Retrofit")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections, gson: Gson, @Named("EinsteinOkHttp") okHttpClient: OkHttpClient
        , configProvider: ConfigProvider
    ): Retrofit {
        // The !! makes provision throw if getEinsteinUrl() returns null, so the config must supply
        // a URL before this Retrofit is injected.
        return Retrofit.Builder().baseUrl(
            configProvider.getEinsteinUrl()!!
        ).callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson)).client(
            okHttpClient
        ).build()
    }

    /**
     * This method is unscoped, so each injection point gets a new Auth0SubscriptionManagerImpl.
     */
    @Provides
    fun provideSubscriptionManager(
        application: Application,
        service: Auth0SubscriptionApi,
        externalDataProvider: ExternalDataProvider,
        appStateManager: AppStateManager,
    ): Auth0SubscriptionManager {
        return Auth0SubscriptionManagerImpl(application, service, externalDataProvider,appStateManager)
    }
}
