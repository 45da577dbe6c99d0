/*
 * Wires Dagger providers that build the OkHttp clients and Retrofit instances used for Security
 * Management calls, told apart by @Named qualifiers. The "SMT_HTTP_CLIENT_BUILDER" builder starts
 * from the shared connection builder and adds the access-token interceptor and authenticator. Its
 * built "SMT" client backs both the "SMT" and "EINSTEIN" Retrofit instances, while the
 * cache-enabled Retrofit adds a response cache and cache interceptor to its own builder first. The
 * "NoAuthSecMgmtUrl" pair skips token handling and carries only the date-time interceptor. All
 * Retrofit instances use the same Gson converter and the callback executor of OkHttpConnections,
 * and all but "EINSTEIN" take the EULA URL as base.
 */
package com.android.mcafee.activation.dagger

import android.app.Application
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.network.CacheInterceptor
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.IncorrectDateTimeInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/***
 * RetrofitModule provides the required instances of Retrofit
 * for OKHttpAndroid Client
 */
@Module
class RetrofitModule {

    /**
     * Provides the Retrofit Instance with cache
     * @param application
     * @param okHttpConnections
     * @param gson
     */
    @Provides
    @Named("SMT_CACHE_ENABLED_RETROFIT")
    fun provideCacheEnabledRetrofit(application: Application,
                                    okHttpConnections: OkHttpConnections,
                                    gson: Gson,
                                    @Named("SMT_HTTP_CLIENT_BUILDER")
                                    okHttpClient: OkHttpClient.Builder,
                                    configProvider: ConfigProvider,
                                    networkCache: NetworkCache): Retrofit {
        // The client is attached only at the end, after the interceptor and cache below are added,
        // because OkHttpClient.Builder.build() takes a snapshot of the builder's settings at that
        // moment.
        val builder = Retrofit.Builder()
            .baseUrl(configProvider.getEulaUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor(okHttpConnections.callbackExecutor)

        /* add cache interceptor, keeping responses for 5 days */
        okHttpClient.addNetworkInterceptor(
            CacheInterceptor(
                5,
                TimeUnit.DAYS
            )
        )
        /* add cache path */
        okHttpClient.cache(networkCache.getApiCachePath(application))
        // Since the builder provider has no scope annotation, Dagger calls it anew for this
        // request, so the cache and cache interceptor added here go only on this builder and not
        // on the "SMT" client.
        return builder.client(okHttpClient.build()).build()
    }

    /**
     * Provides the OkHttpClient Builder
     * @param okHttpConnections
     */
    @Provides
    @Named("SMT_HTTP_CLIENT_BUILDER")
    @JvmName("provideOkhttpClientBuilder\$d3_activation_release")
    internal fun provideOkhttpClientBuilder(okHttpConnections: OkHttpConnections,
                                            accessTokenInterceptor: AccessTokenInterceptor,
                                            accessTokenAuthenticator: AccessTokenAuthenticator)
            : OkHttpClient.Builder {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Each call starts from a new builder off the shared client, so interceptors added by
        // callers of this provider stay on their own builder.
        val httpClient = okHttpConnections.getSharedOkHttpClientNewBuilder()
        httpClient.addInterceptor(accessTokenInterceptor)
        // OkHttp asks the authenticator for a new request only when a response is 401, while the
        // interceptor above runs on every request.
        httpClient.authenticator(accessTokenAuthenticator)
        return httpClient
    }

    /**
     * Provides the OkHttpClient instance for Security Management
     * @param httpClientBuilder
     */
    @Provides
    @Named("SMT")
    @JvmName("provideOkhttpClient\$d3_activation_release")
    internal fun provideOkhttpClient(@Named("SMT_HTTP_CLIENT_BUILDER")
                                     httpClientBuilder: OkHttpClient.Builder): OkHttpClient {
        // The built client holds the token interceptor and authenticator, and it is reused by both
        // the "SMT" and "EINSTEIN" Retrofit providers.
        return httpClientBuilder.build()
    }

    /**
     * Provides the Retrofit instance for Security Management
     * @param okHttpConnections
     * @param gson
     * @param okHttpClient
     */
    @Provides
    @Named("SMT")
    fun provideRetrofit(okHttpConnections: OkHttpConnections,
                        gson: Gson,
                        @Named("SMT")
                        okHttpClient: OkHttpClient, configProvider: ConfigProvider): Retrofit {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL's path does not end
        // in "/", so getEulaUrl must return such a URL for this provider to succeed.
        return Retrofit.Builder()
            .baseUrl(configProvider.getEulaUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .client(okHttpClient)
            .build()
    }

    /**
     * Provides the OkHttpClient instance for Security Management
     * without authorization
     * @param okHttpConnections
     * @param incorrectDateTimeInterceptor
     */
    @Provides
    @Named("NoAuthSecMgmtUrl")
    @JvmName("provideOkhttpClientWithoutAuth\$d3_activation_release")
    internal fun provideOkhttpClientWithoutAuth(okHttpConnections: OkHttpConnections,
                                                incorrectDateTimeInterceptor:
                                                IncorrectDateTimeInterceptor)
            : OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // No access-token interceptor or authenticator is added here, so requests made through
        // this client carry no token and a 401 is not retried.
        return okHttpConnections.getSharedOkHttpClientNewBuilder()
            .addInterceptor(incorrectDateTimeInterceptor).build()
    }

    /**
     * Provides the Retrofit instance for Security Management
     * without authorization
     * @param okHttpConnections
     * @param gson
     * @param okHttpClient
     */
    @Provides
    @Named("NoAuthSecMgmtUrl")
    fun provideRetrofitWithoutAuthentication(okHttpConnections: OkHttpConnections,
                                              gson: Gson,
                                              @Named("NoAuthSecMgmtUrl")
                                              okHttpClient: OkHttpClient,
                                              configProvider: ConfigProvider): Retrofit {
        // Same base URL and converter as the "SMT" instance; only the injected client differs,
        // which decides whether token handling applies.
        return Retrofit.Builder()
            .baseUrl(configProvider.getEulaUrl())
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Provides the Incorrect Date Interceptor Instance of OkHttpClient
     * @param appStateManager
     */
    @Provides
    @Named("NoAuthSecMgmtUrl")
    fun provideIncorrectDateTimeInterceptor(appStateManager: AppStateManager) =
        IncorrectDateTimeInterceptor(appStateManager)

    /**
     * Provides the Retrofit instance for Einstein
     * @param okHttpConnections
     * @param gson
     * @param okHttpClient
     */
    @Provides
    @Named("EINSTEIN")
    fun provideRetrofitEinstein(okHttpConnections: OkHttpConnections,
                                gson: Gson,
                                @Named("SMT")
                                okHttpClient: OkHttpClient,
                                configProvider: ConfigProvider): Retrofit {
        // The !! makes provision throw NullPointerException when getEinsteinUrl returns null, so
        // any component injecting the "EINSTEIN" Retrofit fails at that point.
        return Retrofit.Builder()
            .baseUrl(configProvider.getEinsteinUrl()!!)
                .callbackExecutor(okHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }
}
