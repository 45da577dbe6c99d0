/*
 * Supplies the Retrofit instance made by ConfigurationServiceModule.provideRetrofit from four
 * dependencies: OkHttpConnections, Gson, an OkHttpClient and a ConfigProvider. Each get call
 * resolves all four from their providers and passes them to the static helper. The helper calls
 * the module and rejects a null result. This class caches no Retrofit, so sharing across callers
 * depends on the component's scoping.
 */
package com.android.mcafee.activation.configuration.cloudservice.dagger;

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
public final class ConfigurationServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ConfigurationServiceModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The client comes from whatever OkHttpClient binding the component links here; this factory
   * does not build one itself.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProvider;

  public ConfigurationServiceModule_ProvideRetrofitFactory(ConfigurationServiceModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried in argument order, each on every call. Changing the order changes
    // which dependency is built first.
    return provideRetrofit(module, okHttpConnectionsProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), configProvider.get());
  }

  public static ConfigurationServiceModule_ProvideRetrofitFactory create(
      ConfigurationServiceModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ConfigProvider> configProvider) {
    // Holds the module and providers only; nothing is resolved until get.
    return new ConfigurationServiceModule_ProvideRetrofitFactory(module, okHttpConnectionsProvider, gsonProvider, okHttpClientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(ConfigurationServiceModule instance,
      OkHttpConnections okHttpConnections, Gson gson, OkHttpClient okHttpClient,
      ConfigProvider configProvider) {
    // Throws NullPointerException when provideRetrofit returns null, since the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpConnections, gson, okHttpClient, configProvider));
  }
}
