/*
 * Creates a Retrofit through PFManagerModule.provideRetrofit from the Application, an
 * OkHttpConnections, an OkHttpClient.Builder, a ConfigProvider and a NetworkCache. Unlike
 * PFManagerModule_ProvideEinsteinPFRetrofitFactory, it is given a builder rather than a finished
 * client, so any step that turns the builder into a client happens inside the module method. The
 * Named qualifier metadata is what lets this Retrofit exist alongside the other Retrofit binding.
 */
package com.android.mcafee.activation.productfeature.dagger;

import android.app.Application;

import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.network.NetworkCache;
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
public final class PFManagerModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PFManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * OkHttpClient.Builder is mutable. Whether the module method gets a fresh builder on each call
   * depends on the provider behind this field.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  public PFManagerModule_ProvideRetrofitFactory(PFManagerModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.configProviderProvider = configProviderProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  public static PFManagerModule_ProvideRetrofitFactory create(PFManagerModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new PFManagerModule_ProvideRetrofitFactory(module, applicationProvider, okHttpConnectionsProvider, okHttpClientBuilderProvider, configProviderProvider, networkCacheProvider);
  }

  @Override
  public Retrofit get() {
    // All five inputs are fetched again on each call before the module method runs, and the
    // resulting Retrofit is not kept.
    return provideRetrofit(module, applicationProvider.get(), okHttpConnectionsProvider.get(), okHttpClientBuilderProvider.get(), configProviderProvider.get(), networkCacheProvider.get());
  }

  public static Retrofit provideRetrofit(PFManagerModule instance, Application application,
      OkHttpConnections okHttpConnections, OkHttpClient.Builder okHttpClientBuilder,
      ConfigProvider configProvider, NetworkCache networkCache) {
    // A null from provideRetrofit is turned into a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(application, okHttpConnections, okHttpClientBuilder, configProvider, networkCache));
  }
}
