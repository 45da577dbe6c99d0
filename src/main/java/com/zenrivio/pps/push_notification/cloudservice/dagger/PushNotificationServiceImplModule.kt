/*
 * Builds the network chain for the push-token service. A customised OkHttpClient feeds a Retrofit
 * that parses JSON with Gson. Retrofit then creates the API proxy, which the service
 * implementation wraps. The service and API bindings are kept once per PushNotificationScope
 * component. Gson, the client and Retrofit are unscoped, so their providers run again whenever
 * something requests them.
 */
package com.zenrivio.pps.push_notification.cloudservice.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationInterceptor
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationService
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationServiceAPI
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationServiceImpl
import com.zenrivio.pps.push_notification.dagger.PushNotificationScope
import com.zenrivio.pps.push_notification.providers.ConfigProvider
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger module to initialize the push notification cloud service java objects.
 */
@Module
class PushNotificationServiceImplModule {

    /**
     * Scoped, so every consumer in one component shares a single service instance.
     */
    @PushNotificationScope
    @Provides
    fun getPushNotificationService(pushNotificationServiceAPI: PushNotificationServiceAPI,
                                   application: Application,
                                   appStateManager: AppStateManager): PushNotificationService {
        return PushNotificationServiceImpl(
            pushNotificationServiceAPI,
            application,
            appStateManager
        )
    }

    /**
     * retrofit.create builds a dynamic proxy from the interface annotations, and scoping it avoids
     * building that proxy again.
     */
    @PushNotificationScope
    @Provides
    fun getPushNotificationServiceApi(retrofit: Retrofit): PushNotificationServiceAPI {
        return retrofit.create(PushNotificationServiceAPI::class.java)
    }

    @Provides
    fun provideJSon(): Gson {
        val gson = GsonBuilder().create()
        return gson
    }

    @Provides
    fun provideOkHttpClient(appStateManager: AppStateManager,
                            okHttpConnections: OkHttpConnections,
                            accessTokenInterceptor: AccessTokenInterceptor,
                            accessTokenAuthenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // An application interceptor runs once per call, before retries and redirects are handled.
        builder.addInterceptor(accessTokenInterceptor)
        // A network interceptor runs for each request actually sent, including redirects and
        // authenticator retries.
        builder.addNetworkInterceptor(PushNotificationInterceptor(appStateManager))
        // OkHttp asks the authenticator for a new request when a response is 401. Returning null
        // stops the retry.
        builder.authenticator(accessTokenAuthenticator)
        return builder.build()
    }

    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient, configProvider: ConfigProvider): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/" by throwing
        // IllegalArgumentException.
        val builder = Retrofit.Builder()
            .baseUrl(configProvider.getEinsteinUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
        return builder
    }
}
