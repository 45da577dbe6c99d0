/*
 * Dagger module that wires the logout service's networking. It builds an OkHttp client qualified
 * as "Logout" that adds a refresh-token interceptor and an access-token authenticator. It builds a
 * "Logout" Retrofit on that client, aimed at the security management URL. It also provides a
 * LogoutService that receives the same "Logout" client. Dagger resolves the named client first, so
 * both the Retrofit and the service see one configuration.
 */
package com.zenrivio.oauth.cloudservice.logoutservice.dagger

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.cloudservice.logoutservice.LogoutService
import com.zenrivio.oauth.cloudservice.logoutservice.LogoutServiceImpl
import com.zenrivio.oauth.dagger.OauthScope
import com.zenrivio.oauth.interceptor.RefreshTokenInterceptor
import com.zenrivio.oauth.providers.ExternalDataProviders
import com.zenrivio.oauth.providers.OauthConfigProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class LogoutServiceImplModule {

    /**
     * Scoped to OauthScope, so one LogoutServiceImpl is shared for the lifetime of that component.
     */
    @Provides
    @OauthScope
    fun provideLogoutService(
        application: Application,
        okHttpConnections: OkHttpConnections,
        @Named("Logout") okHttpClient: OkHttpClient,
        oauthConfigProvider: OauthConfigProvider,
        externalDataProviders: ExternalDataProviders
    ): LogoutService {
        return LogoutServiceImpl(
            application,
            okHttpConnections,
            okHttpClient,
            oauthConfigProvider,
            externalDataProviders
        )
    }

    /**
     * The "Logout" qualifier keeps this client apart from other OkHttpClient bindings, and the
     * other two providers here request it by that name.
     */
    @Provides
    @Named("Logout")
    @JvmName("provideOkhttpClient\$c2_oauth_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        @Named("RefreshToken") refreshTokenInterceptor: RefreshTokenInterceptor,
        authenticator: AccessTokenAuthenticator
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val newBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // The interceptor is added as an application interceptor, so it sees every request made
        // with this client.
        newBuilder.addInterceptor(refreshTokenInterceptor)
        // OkHttp calls the authenticator when a response is 401, letting it supply a retried
        // request with fresh credentials or give up.
        newBuilder.authenticator(authenticator)
        return newBuilder.build()
    }

    /**
     * Combines the "Logout" client with the "RefreshToken" Gson, so request and response bodies
     * are converted with that Gson instance.
     */
    @Provides
    @Named("Logout")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        @Named("RefreshToken") gson: Gson,
        @Named("Logout") okHttpClient: OkHttpClient,
        oauthConfigProvider: OauthConfigProvider,
    ): Retrofit {
        McLog.d("oauth", "Oauth url = ${oauthConfigProvider.getCloudUrl()}")
        // The base URL comes from getSecurityMgmtUrl, not the cloud URL logged above, and Retrofit
        // callbacks are delivered on the executor from okHttpConnections.
        val retrofit = Retrofit.Builder()
            .baseUrl(oauthConfigProvider.getSecurityMgmtUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .client(okHttpClient)
            .build()
        return retrofit
    }
}
