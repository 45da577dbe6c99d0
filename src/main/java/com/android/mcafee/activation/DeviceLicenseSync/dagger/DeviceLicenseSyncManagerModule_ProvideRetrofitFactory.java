/*
 * Dagger factory for the Retrofit used by the device license sync code, built by the module from
 * OkHttpConnections, Gson, an OkHttpClient and a ConfigProvider. get resolves the four providers
 * in that order and passes them to the static provideRetrofit. That method forwards to the module
 * and throws on a null result.
 */
package com.android.mcafee.activation.DeviceLicenseSync.dagger;

import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DeviceLicenseSyncManagerModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<OkHttpConnections> okHttpConnectionsProvider;
    private final DeviceLicenseSyncManagerModule module;

    /**
     * Does nothing beyond delegation and the null check, so how the four inputs are combined into
     * a Retrofit is decided by the module's provideRetrofit; the argument order must match that
     * method.
     */
    public static Retrofit provideRetrofit(DeviceLicenseSyncManagerModule module, OkHttpConnections okHttpConnections, Gson gson, OkHttpClient okHttpClient, ConfigProvider configProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(okHttpConnections, gson, okHttpClient, configProvider));
    }

    /**
     * The parameter order differs from the field declaration order; create and any direct caller
     * must pass the providers in this order: connections, Gson, client, config.
     */
    public DeviceLicenseSyncManagerModule_ProvideRetrofitFactory(DeviceLicenseSyncManagerModule module, Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProviderProvider) {
        this.module = module;
        this.okHttpConnectionsProvider = okHttpConnectionsProvider;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.configProviderProvider = configProviderProvider;
    }

    public static DeviceLicenseSyncManagerModule_ProvideRetrofitFactory create(DeviceLicenseSyncManagerModule module, Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProviderProvider) {
        return new DeviceLicenseSyncManagerModule_ProvideRetrofitFactory(module, okHttpConnectionsProvider, gsonProvider, okHttpClientProvider, configProviderProvider);
    }

    @Override
    public Retrofit get() {
        // All four providers are resolved before the module is called, so a failure in any of them
        // means no Retrofit is built and the exception reaches the caller of get.
        return provideRetrofit(this.module, this.okHttpConnectionsProvider.get(), this.gsonProvider.get(), this.okHttpClientProvider.get(), this.configProviderProvider.get());
    }
}
