/*
 * Produces a Retrofit instance from FeaturesMetadataSyncModule.provideRetrofit, feeding it an
 * OkHttpConnections, a Gson, an OkHttpClient and an ExternalDataProvider. The factory stores the
 * module and four providers at construction. get() resolves the providers and passes them through
 * the static provideRetrofit, which calls the module and throws on a null result.
 */
package com.android.mcafee.activation.featuresmetadata.dagger;

import com.android.mcafee.activation.providers.ExternalDataProvider;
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
public final class FeaturesMetadataSyncModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * The module is held directly and reused for every call.
   */
  private final FeaturesMetadataSyncModule featuresMetadataSyncModule;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Both an OkHttpConnections and a ready OkHttpClient are supplied; which of them the module uses
   * to build Retrofit is decided inside provideRetrofit.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public FeaturesMetadataSyncModule_ProvideRetrofitFactory(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.featuresMetadataSyncModule = featuresMetadataSyncModule;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() asks all four providers again, in argument order. Nothing is cached in this
    // factory, so any caching lives in the providers.
    return provideRetrofit(featuresMetadataSyncModule, okHttpConnectionsProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), externalDataProviderProvider.get());
  }

  public static FeaturesMetadataSyncModule_ProvideRetrofitFactory create(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new FeaturesMetadataSyncModule_ProvideRetrofitFactory(featuresMetadataSyncModule, okHttpConnectionsProvider, gsonProvider, okHttpClientProvider, externalDataProviderProvider);
  }

  public static Retrofit provideRetrofit(FeaturesMetadataSyncModule instance,
      OkHttpConnections okHttpConnections, Gson gson, OkHttpClient okHttpClient,
      ExternalDataProvider externalDataProvider) {
    // A null Retrofit from the module becomes an immediate NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpConnections, gson, okHttpClient, externalDataProvider));
  }
}
