/*
 * Dagger module that wires the VPN feature's managers, network clients and cloud API together.
 * There are two separate OkHttp chains. The "VPN"-qualified client adds token interception, an
 * authenticator and a response cache, and it feeds the token provider. The "FilterPod" client, its
 * Retrofit and FilterPodApi feed the connection rules manager. VPNManagerImpl sits under both
 * VPNManagerUI and VpnDataManager, and VPNManagerUI in turn feeds the rules manager. Bindings
 * marked @Singleton are built once per component that holds them; the rest are built again on
 * every injection, including both OkHttp clients, the Retrofit and the two bandwidth managers.
 */
package com.zenrivio.vpn.dagger

import android.app.Application

import com.android.mcafee.features.FeatureManager
import com.android.mcafee.network.CacheInterceptor
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor
import com.zenrivio.vpn.ResourceUtils
import com.zenrivio.vpn.VPNBandWidthResetManager
import com.zenrivio.vpn.VPNBandWidthResetManagerImpl
import com.zenrivio.vpn.VPNBandwidthExpiredManager
import com.zenrivio.vpn.VPNBandwidthExpiredManagerImpl
import com.zenrivio.vpn.VPNCellularConnectionManager
import com.zenrivio.vpn.VPNCellularConnectionManagerImpl
import com.zenrivio.vpn.VPNManagerUI
import com.zenrivio.vpn.VpnConnectionRulesManager
import com.zenrivio.vpn.VpnConnectionRulesManagerImpl
import com.zenrivio.vpn.data.VpnDataManager
import com.zenrivio.vpn.data.VpnDataManagerImpl
import com.zenrivio.vpn.provider.ConfigProvider
import com.zenrivio.vpn.provider.ConfigProviderImpl
import com.zenrivio.vpn.provider.ExternalDependencyProvider
import com.zenrivio.vpn.provider.ExternalDependencyProviderImpl
import com.zenrivio.vpn.provider.VPNTokenProvider
import com.zenrivio.vpn.provider.VPNTokenProviderServiceImpl
import com.zenrivio.vpn.provider.cloudservice.FilterPodApi
import com.zenrivio.vpn_sdk.impl.VPNManagerImpl
import com.zenrivio.vpn_sdk.interfaces.VPNManager

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
public class VPNManagerUIModule {

    @Singleton
    @Provides
    public fun getFilterPodApiApi(@Named("FilterPod") retrofit: Retrofit): FilterPodApi {
        return retrofit.create(FilterPodApi::class.java)
    }

    @Singleton
    @Provides
    public fun provideConfigProvider(configManager: ConfigManager): ConfigProvider {
        return ConfigProviderImpl(configManager)
    }

    @Singleton
    @Provides
    public fun provideExternalDependencyProvider(
        appStateManager: AppStateManager,
        userInfoProvider: UserInfoProvider,
        featureManager: FeatureManager
    ): ExternalDependencyProvider {
        return ExternalDependencyProviderImpl(appStateManager, userInfoProvider, featureManager)
    }

    /**
     * Built from the builder supplied by OkHttpConnections and adds no token handling or cache of
     * its own. JvmName fixes the JVM name of this internal function, which Kotlin would otherwise
     * mangle with the module name.
     */
    @Named("FilterPod")
    @Provides
    @JvmName("provideFilterPodOkhttpClient\$d3_vpn_release")
    internal fun provideFilterPodOkhttpClient(
        okHttpConnections: OkHttpConnections,
        application: Application
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY)
        val httpClient = okHttpConnections.getSharedOkHttpClientNewBuilder()
        return httpClient.build()
    }

    /**
     * Enqueued calls deliver their callbacks on the executor from OkHttpConnections, and response
     * bodies are parsed by the "VPN" Gson. Relative paths declared in FilterPodApi resolve against
     * the base URL set here.
     */
    @Provides
    @Named("FilterPod")
    public fun provideFilterPodRetrofit(
        okHttpConnections: OkHttpConnections,
        @Named("VPN") gson: Gson,
        @Named("FilterPod") okHttpClient: OkHttpClient,
    ): Retrofit {
        val retrofit = Retrofit.Builder()
            .callbackExecutor(okHttpConnections.callbackExecutor)
            .baseUrl("https://filterpod.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
        return retrofit
    }

    /**
     * Gson with default settings; the "VPN" qualifier keeps it apart from any unqualified Gson
     * binding in the graph.
     */
    @Named("VPN")
    @Provides
    @JvmName("provideGson\$d3_vpn_release")
    internal fun provideGson(): Gson {
        val gson: Gson = GsonBuilder()
            .create()

        return gson
    }


    /**
     * Adds token handling and a disk cache on top of the builder from OkHttpConnections; this
     * client is the one handed to the token provider.
     */
    @Named("VPN")
    @Provides
    @JvmName("provideOkhttpClient\$d3_vpn_release")
    internal fun provideOkhttpClient(
        application: Application,
        okHttpConnections: OkHttpConnections,
        accessTokenInterceptor: AccessTokenInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator,
        networkCache: NetworkCache
    ): OkHttpClient {
        val builder = okHttpConnections.getSharedOkHttpClientNewBuilder()
        // An application interceptor runs once per call, before any cache lookup or retry.
        builder.addInterceptor(accessTokenInterceptor)
        // OkHttp consults the authenticator when a response comes back 401, so it can supply a
        // retried request or give up.
        builder.authenticator(accessTokenAuthenticator)
        // The cache location comes from NetworkCache for this application.
        builder.cache(networkCache.getApiCachePath(application))
        // CacheInterceptor is given a one-day duration. As a network interceptor it runs only for
        // requests that reach the network, never for responses served wholly from the cache.
        builder.addNetworkInterceptor(CacheInterceptor(1, TimeUnit.DAYS))
        return builder.build()
    }


    @Singleton
    @Provides
    fun provideResourceUtils(application: Application): ResourceUtils {
        return ResourceUtils(application)
    }

    /**
     * Unscoped, so each injection gets a new instance over the shared dependencies.
     */
    @Provides
    fun provideVPNBandwidthExpiredManager(
        application: Application,
        featureManager: FeatureManager,
        appStateManager: AppStateManager,
        localStateManager: AppLocalStateManager,
        subscription: Subscription
    ): VPNBandwidthExpiredManager {
        return VPNBandwidthExpiredManagerImpl(
            application,
            featureManager,
            appStateManager,
            localStateManager,
            subscription
        )
    }

    /**
     * Takes the same dependencies as the expired manager except Subscription, and is also
     * unscoped.
     */
    @Provides
    fun provideVPNBandwidthResteManager(
        application: Application,
        featureManager: FeatureManager,
        appStateManager: AppStateManager,
        localStateManager: AppLocalStateManager
    ): VPNBandWidthResetManager {
        return VPNBandWidthResetManagerImpl(
            application,
            featureManager,
            appStateManager,
            localStateManager)
    }

    /**
     * Wraps the component's single VPNManager, and this same instance is what the connection rules
     * manager below receives.
     */
    @Singleton
    @Provides
    fun provideVPNManagerUI(
        mVPNManager: VPNManager,
        mResourceUtils: ResourceUtils,
        mVPNTokenProvider: VPNTokenProvider,
        productSettings: ProductSettings,
        appLocalStateManager: AppLocalStateManager,
        appStateManager: AppStateManager,
        application: Application,
        networkCache: NetworkCache
    ): VPNManagerUI {
        return VPNManagerUI(
            mVPNManager,
            mResourceUtils,
            mVPNTokenProvider,
            productSettings,
            appLocalStateManager,
            appStateManager,
            application,
            networkCache,
        )
    }

    @Provides
    @Singleton
    fun provideVPNTokenProvider(
        application: Application, okHttpConnections: OkHttpConnections,
        externalDependencyProvider: ExternalDependencyProvider,
        productSettings: ProductSettings,
        @Named("VPN") okHttpClient: OkHttpClient,
        configProvider: ConfigProvider
    ): VPNTokenProvider {
        // The constructor takes its arguments in a different order from this method's parameters.
        // The client passed here is the "VPN" one, with token handling and cache.
        return VPNTokenProviderServiceImpl(
            application,
            okHttpConnections,
            okHttpClient,
            configProvider,
            externalDependencyProvider,
            productSettings
        )
    }

    @Singleton
    @Provides
    fun provideVpnCellularNetworkManager(
        application: Application,
        productSettings: ProductSettings
    ): VPNCellularConnectionManager {
        return VPNCellularConnectionManagerImpl(context = application, productSettings)
    }

    @Singleton
    @Provides
    fun provideVpnConnectionRulesManager(
        application: Application,
        vpnManager: VPNManagerUI,
        appStateManager: AppStateManager,
        externalDependencyProvider: ExternalDependencyProvider,
        filterPodApi: FilterPodApi,
        featureManager: FeatureManager
    ): VpnConnectionRulesManager {
        // Combines the UI-level VPN manager with FilterPodApi, which makes this manager the only
        // consumer of the FilterPod network chain in this module.
        return VpnConnectionRulesManagerImpl(
            application,
            vpnManager,
            appStateManager,
            externalDependencyProvider,
            filterPodApi,
            featureManager
        )
    }

    @Singleton
    @Provides
    fun provideVpnDataManager(
        application: Application,
        vpnManager: VPNManager,
        externalDependencyProvider: ExternalDependencyProvider
    ): VpnDataManager {
        return VpnDataManagerImpl(application, vpnManager, externalDependencyProvider)
    }

    /**
     * The one low-level VPNManager per component; VPNManagerUI and VpnDataManager both receive it.
     */
    @Singleton
    @Provides
    fun provideVpnManager(application: Application): VPNManager {
        return VPNManagerImpl(application)
    }

}
