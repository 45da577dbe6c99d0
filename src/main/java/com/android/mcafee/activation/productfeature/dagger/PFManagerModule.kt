/*
 * Supplies the Dagger bindings for product-feature management: two OkHttp client and Retrofit
 * chains, and the API interfaces and managers built on them. The Einstein chain runs from an
 * authenticated client to a Retrofit on the Einstein URL, then to FeatureListApi and
 * FeatureListManagerImpl. The other chain adds a cache interceptor and disk cache to an injected
 * builder and builds a Retrofit on the EULA URL for PFApi. PFCApi comes from a separately bound
 * Retrofit, and both APIs feed PFManagerImpl. The @Named qualifiers link each step to the next, so
 * renaming one means updating every parameter that consumes it.
 */
package com.android.mcafee.activation.productfeature.dagger

import android.app.Application
import com.android.mcafee.activation.productfeature.FeatureListManager
import com.android.mcafee.activation.productfeature.FeatureListManagerImpl
import com.android.mcafee.activation.productfeature.PFManager
import com.android.mcafee.activation.productfeature.PFManagerImpl
import com.android.mcafee.activation.productfeature.cloudservice.FeatureListApi
import com.android.mcafee.activation.productfeature.cloudservice.PFApi
import com.android.mcafee.activation.productfeature.cloudservice.PFCApi
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.CacheInterceptor
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.subscription.Subscription
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.oauth.interceptor.EinsteinInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * No method here is scoped, so each injection runs the method again and builds a fresh client,
 * Retrofit or manager.
 */
@Module
class PFManagerModule {

    /**
     * Provides the OkHttpClient used for Einstein feature management calls
     */
    @Provides
    @Named("EinsteinOkHttpClient")
    @JvmName("provideOkHttpClientBuilder\$d3_activation_release")
    internal fun provideOkHttpClientBuilder(
        okHttpConnections: OkHttpConnections,
        application: Application,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator,
        networkCache: NetworkCache
    ): OkHttpClient {
        val interceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

        // The Einstein client's interceptors and cache are layered onto the builder returned by
        // OkHttpConnections.
        return okHttpConnections.getSharedOkHttpClientNewBuilder().apply {
            addInterceptor(accessTokenInterceptor)
            // OkHttp consults the authenticator when a response returns 401.
            authenticator(accessTokenAuthenticator)
            addNetworkInterceptor(EinsteinInterceptor(application))
            // As a network interceptor, it sees only requests that actually reach the network, and
            // their responses before the cache stores them. Responses served from the cache bypass
            // it.
            addNetworkInterceptor(
                CacheInterceptor(
                    5,
                    TimeUnit.DAYS
                )
            )
            // The disk cache path comes from NetworkCache, and the SMT_NO_GSON client below uses
            // the same path.
            cache(networkCache.getApiCachePath(application))
        }.build()
    }

    /**
     * Injects retrofit istance for feature management
     */
    @Provides
    @Named("SMT_NO_GSON_Einstein")
    fun provideEinsteinPFRetrofit(
        okHttpConnections: OkHttpConnections,
        @Named("EinsteinOkHttpClient") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): Retrofit {
        // No converter factory is added, so API interfaces created from this Retrofit are limited
        // to Retrofit's built-in body types such as ResponseBody.
        return Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .baseUrl(configProvider.getEinsteinUrl() ?: "")
            .client(okHttpClient)
            .build()
    }

    @Provides
    fun provideEinsteinPFManager(
        application: Application,
        service: FeatureListApi,
        externalDataProvider: ExternalDataProvider,
        featureManager: FeatureManager
    ): FeatureListManager {
        return FeatureListManagerImpl(application, service, externalDataProvider, featureManager)
    }

    /**
     * Retrofit generates the interface implementation from its annotations each time create is
     * called.
     */
    @Provides
    fun provideEinsteinPFApi(@Named("SMT_NO_GSON_Einstein") retrofit: Retrofit): FeatureListApi =
        retrofit.create(FeatureListApi::class.java)


    /**
     * Injects retrofit istance for feature management
     */
    @Provides
    @Named("SMT_NO_GSON")
    fun provideRetrofit(
        application: Application,
        okHttpConnections: OkHttpConnections,
        @Named("SMT_HTTP_CLIENT_BUILDER") httpClientBuilder: OkHttpClient.Builder,
        configProvider: ConfigProvider,
        networkCache: NetworkCache
    ): Retrofit {
        // The steps inside apply change the injected builder. They must run before
        // httpClientBuilder.build() below, because a built client keeps only the interceptors and
        // cache it had at build time.
        return Retrofit.Builder().baseUrl(configProvider.getEulaUrl())
            .callbackExecutor(okHttpConnections.callbackExecutor).apply {

                httpClientBuilder.addNetworkInterceptor(
                    CacheInterceptor(
                        5,
                        TimeUnit.DAYS
                    )
                )

                httpClientBuilder.cache(networkCache.getApiCachePath(application))
            }
            .client(httpClientBuilder.build())
            .build()
    }

    /**
     * Passes both API clients and the other dependencies positionally, so the argument order must
     * match PFManagerImpl's constructor.
     */
    @Provides
    fun providePFManager(
        application: Application,
        service: PFApi,
        serviceFC: PFCApi,
        externalDataProvider: ExternalDataProvider,
        featureManager: FeatureManager,
        subscription: Subscription,
        productSettings: ProductSettings,
        ledgerManager: LedgerManager,
        networkCache: NetworkCache
    ): PFManager {
        return PFManagerImpl(
            application,
            service,
            serviceFC,
            externalDataProvider,
            featureManager,
            subscription,
            productSettings,
            ledgerManager,
            networkCache
        )
    }


    /**
     * PFApi calls go through the SMT_NO_GSON Retrofit above, so they target the EULA base URL over
     * the cached client.
     */
    @Provides
    fun providePFApi(@Named("SMT_NO_GSON") retrofit: Retrofit): PFApi =
        retrofit.create(PFApi::class.java)

    /**
     * PFCApi uses the Retrofit qualified SMT, which is bound outside this class, rather than the
     * cached one built here.
     */
    @Provides
    fun providePFCApi(@Named("SMT") retrofit: Retrofit): PFCApi =
        retrofit.create(PFCApi::class.java)
}
