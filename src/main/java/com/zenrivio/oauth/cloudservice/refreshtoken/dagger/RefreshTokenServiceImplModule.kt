/*
 * Builds the object chain for refresh-token calls. Every binding except the last carries the
 * "RefreshToken" qualifier, so these instances of Gson, AccessTokenProvider,
 * RefreshTokenInterceptor, OkHttpClient and Retrofit do not mix with the app's unqualified ones.
 * The refresh-token provider feeds the interceptor, and the interceptor goes into a client built
 * from the shared connections. That client, the named Gson and the config's URL then go into the
 * Retrofit. None of these provides is scoped, so Dagger builds a new instance for each injection.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger

import android.app.Application

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenServiceImpl
import com.zenrivio.oauth.interceptor.RefreshTokenInterceptor
import com.zenrivio.oauth.providers.OauthConfigProvider
import com.zenrivio.oauth.tokenproviders.AccessTokenProvider
import com.zenrivio.oauth.tokenproviders.AccessTokenProviderForRefreshTokenImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RefreshTokenServiceImplModule {

    @Provides
    @Named("RefreshToken")
    @JvmName("provideGson\$c2_oauth_release")
    internal fun provideGson(): Gson = GsonBuilder().create()

    /**
     * The qualifier means only injection points that ask for "RefreshToken" receive this
     * refresh-token provider; an unqualified AccessTokenProvider request never resolves here.
     */
    @Provides
    @Named("RefreshToken")
    @JvmName("providesAccessTokenInterceptorImpl\$c2_oauth_release")
    internal fun providesAccessTokenInterceptorImpl(appStateManager: AppStateManager): AccessTokenProvider {
        return AccessTokenProviderForRefreshTokenImpl(appStateManager)
    }

    /**
     * The accessTokenProvider argument is the one built by providesAccessTokenInterceptorImpl,
     * matched through the same qualifier.
     */
    @Provides
    @Named("RefreshToken")
    @JvmName("provideAcessTokenInterceptor\$c2_oauth_release")
    internal fun provideAcessTokenInterceptor(
        @Named("RefreshToken") accessTokenProvider: AccessTokenProvider,
        appStateManager: AppStateManager
    ) = RefreshTokenInterceptor(accessTokenProvider, appStateManager)

    @Provides
    @Named("RefreshToken")
    @JvmName("provideOkhttpClient\$c2_oauth_release")
    internal fun provideOkhttpClient(
        okHttpConnections: OkHttpConnections,
        @Named("RefreshToken") refreshTokenInterceptor: RefreshTokenInterceptor
    ): OkHttpClient {

        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        // The interceptor is added to this builder only, so it takes part in requests made with
        // the client returned here.
        val okHttpBuilder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        with(okHttpBuilder) {
            addInterceptor(refreshTokenInterceptor)
        }
        return okHttpBuilder.build()
    }

    /**
     * Requests resolve against getSecurityMgmtUrl as base URL, callbacks run on the shared
     * connections' executor, and bodies are converted with the named Gson.
     */
    @Provides
    @Named("RefreshToken")
    fun provideRetrofit(
        okHttpConnections: OkHttpConnections,
        @Named("RefreshToken") gson: Gson,
        @Named("RefreshToken") okHttpClient: OkHttpClient,
        oauthConfigProvider: OauthConfigProvider
    ): Retrofit {
        McLog.d("oauth", "Oauth url = ${oauthConfigProvider.getCloudUrl()}")
        return Retrofit.Builder()
            .baseUrl(oauthConfigProvider.getSecurityMgmtUrl())
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * The named OkHttpClient is passed straight in, so each RefreshTokenServiceImpl built here
     * carries the refresh-token interceptor.
     */
    @Provides
    fun getRefreshTokenServiceImpl(
        application: Application,
        okHttpConnections: OkHttpConnections,
        @Named("RefreshToken") okHttpClient: OkHttpClient,
        oauthConfigProvider: OauthConfigProvider
    ): RefreshTokenServiceImpl =
        RefreshTokenServiceImpl(application, okHttpConnections, okHttpClient, oauthConfigProvider)

}
