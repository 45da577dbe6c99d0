/*
 * Dagger module that builds the custom claims manager. A named refresh interceptor built from
 * AuthOManager and AppStateManager feeds a named OkHttpClient. That client goes with the shared
 * connections, state and config into Auth0CustomClaimsManagerImpl. The @Named strings link these
 * provides, so renaming one requires renaming its match.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManager
import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManagerImpl
import com.zenrivio.oauth.interceptor.Auth0TokenRefreshInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor
import com.zenrivio.oauth.providers.OauthConfigProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class Auth0CustomClaimsModule {

    /**
     * Starts from the builder given by getSharedOkHttpClientNewBuilder, then adds the refresh
     * interceptor and EinsteinInterceptor before building a separate client.
     */
    @Provides
    @Named("WithAuth0RefreshTokenInterceptor")
    fun getOkHttpClient(okHttpConnections: OkHttpConnections,
                        application: Application,
                        @Named("Auth0TokenInterceptorForRefresh") interceptor: Interceptor)
            : OkHttpClient {

        val okHttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // In OkHttp, application interceptors run once per call, while network interceptors run on
        // each network request, including redirects and retries.
        builder.addInterceptor(interceptor)
                .addNetworkInterceptor(EinsteinInterceptor(application))
        return builder.build()
    }

    /**
     * It has no scope annotation, so Dagger creates a new Auth0TokenRefreshInterceptor for each
     * injection.
     */
    @Provides
    @Named("Auth0TokenInterceptorForRefresh")
    fun getTokenInterceptor(authOManager: AuthOManager,
                            appStateManager: AppStateManager)
            : Interceptor {

        return Auth0TokenRefreshInterceptor(authOManager, appStateManager)
    }

    /**
     * Taking the WithAuth0RefreshTokenInterceptor client routes the manager's requests through the
     * refresh interceptor; being unscoped, each injection gets a new manager.
     */
    @Provides
    fun provideCustomClaimsManager(application: Application,
                                   @Named("WithAuth0RefreshTokenInterceptor") okHttpClient: OkHttpClient,
                                   stateManager: AppStateManager,
                                   configProvider: OauthConfigProvider,
                                   okHttpConnections: OkHttpConnections): Auth0CustomClaimsManager {

        return Auth0CustomClaimsManagerImpl(application, okHttpClient, stateManager, configProvider, okHttpConnections)
    }
}
