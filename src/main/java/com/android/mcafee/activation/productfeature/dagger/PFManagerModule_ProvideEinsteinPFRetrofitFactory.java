/*
 * Yields a Retrofit for the graph from PFManagerModule.provideEinsteinPFRetrofit, which receives
 * an OkHttpConnections, an OkHttpClient and a ConfigProvider. Both this factory and
 * PFManagerModule_ProvideRetrofitFactory produce a Retrofit, and the Named qualifier metadata on
 * each is what lets the graph keep such same-typed bindings apart.
 */
package com.android.mcafee.activation.productfeature.dagger;

import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class PFManagerModule_ProvideEinsteinPFRetrofitFactory implements Factory<Retrofit> {
  private final PFManagerModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * This factory receives a finished OkHttpClient, whereas PFManagerModule_ProvideRetrofitFactory
   * takes an OkHttpClient.Builder.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public PFManagerModule_ProvideEinsteinPFRetrofitFactory(PFManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ConfigProvider> configProviderProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProviderProvider = configProviderProvider;
  }

  public static PFManagerModule_ProvideEinsteinPFRetrofitFactory create(PFManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ConfigProvider> configProviderProvider) {
    return new PFManagerModule_ProvideEinsteinPFRetrofitFactory(module, okHttpConnectionsProvider, okHttpClientProvider, configProviderProvider);
  }

  @Override
  public Retrofit get() {
    // Each get resolves all three inputs again and returns whatever the module builds. No Retrofit
    // is kept between calls.
    return provideEinsteinPFRetrofit(module, okHttpConnectionsProvider.get(), okHttpClientProvider.get(), configProviderProvider.get());
  }

  public static Retrofit provideEinsteinPFRetrofit(PFManagerModule instance,
      OkHttpConnections okHttpConnections, OkHttpClient okHttpClient, ConfigProvider configProvider) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEinsteinPFRetrofit(okHttpConnections, okHttpClient, configProvider));
  }
}
