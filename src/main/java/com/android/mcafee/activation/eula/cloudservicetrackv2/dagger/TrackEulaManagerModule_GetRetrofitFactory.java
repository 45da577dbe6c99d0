/*
 * Builds the Retrofit for the v2 EULA tracking path from an OkHttpConnections, an OkHttpClient and
 * a ConfigProvider, passed to TrackEulaManagerModule.getRetrofit. Unlike the first tracking
 * module's Retrofit factory, no Gson is passed in. The three providers are read only when get()
 * runs, and each call asks the module for a new Retrofit.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.dagger;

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

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackEulaManagerModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final TrackEulaManagerModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProvider;

  public TrackEulaManagerModule_GetRetrofitFactory(TrackEulaManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves connections, client and config in that order, then delegates to the static method
    // so direct callers and the provider path behave the same.
    return getRetrofit(module, okHttpConnectionsProvider.get(), okHttpClientProvider.get(), configProvider.get());
  }

  public static TrackEulaManagerModule_GetRetrofitFactory create(TrackEulaManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    return new TrackEulaManagerModule_GetRetrofitFactory(module, okHttpConnectionsProvider, okHttpClientProvider, configProvider);
  }

  public static Retrofit getRetrofit(TrackEulaManagerModule instance,
      OkHttpConnections okHttpConnections, OkHttpClient okHttpClient,
      ConfigProvider configProvider) {
    // Converts a null Retrofit from the module into a NullPointerException instead of handing null
    // to the API service factory.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit(okHttpConnections, okHttpClient, configProvider));
  }
}
