/*
 * Assembles the Retrofit instance that the BureauAPI factory consumes from three inputs: a
 * Retrofit.Builder, an OkHttpClient.Builder and an ExternalDependencyProvider. get pulls one value
 * from each provider and passes them to the static provideRetrofit. That method calls
 * BureauModule.provideRetrofit and throws if it returns null. Data flows in from the builder
 * factories and the dependency-provider factory in this package, and out from here into
 * BureauModule_GetBureauApiFactory.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * ScopeMetadata names no scope, so this class records the Retrofit binding as unscoped, even
 * though its consumer, the BureauAPI binding, is recorded under CMScope.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BureauModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BureauModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public BureauModule_ProvideRetrofitFactory(BureauModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers afresh in argument order, and this class keeps none
    // of the results between calls.
    return provideRetrofit(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), externalDependencyProviderProvider.get());
  }

  public static BureauModule_ProvideRetrofitFactory create(BureauModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new BureauModule_ProvideRetrofitFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider, externalDependencyProviderProvider);
  }

  public static Retrofit provideRetrofit(BureauModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientBuilder,
      ExternalDependencyProvider externalDependencyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofitBuilder, okHttpClientBuilder, externalDependencyProvider));
  }
}
