/*
 * Assembles the Retrofit instance from three inputs: the Retrofit.Builder, the OkHttpClient and
 * the ExternalDependencyProvider, all passed to CMModule.provideRetrofit. Its result feeds the
 * CreditMonitoringApi factory. No scope is recorded for this binding.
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
 * An empty ScopeMetadata records no scope, unlike the Retrofit.Builder binding, which is recorded
 * under CMScope.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CMModule module;

  /**
   * The builder is a CMScope binding, while this Retrofit binding is unscoped.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * The client provider is unscoped too, so resolving it may reach the client factory and the
   * builder factory again.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The external dependency provider is passed straight to the module together with the builder
   * and client.
   */
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public CMModule_ProvideRetrofitFactory(CMModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved in argument order before the module runs, and a failure in
    // any one stops the build.
    return provideRetrofit(module, retrofitBuilderProvider.get(), okHttpClientProvider.get(), externalDependencyProviderProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CMModule_ProvideRetrofitFactory create(CMModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new CMModule_ProvideRetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider, externalDependencyProviderProvider);
  }

  public static Retrofit provideRetrofit(CMModule instance, Retrofit.Builder retrofitBuilder,
      OkHttpClient okHttpClient, ExternalDependencyProvider externalDependencyProvider) {
    // Throws NullPointerException if the module returns null, so the API factory never receives a
    // null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofitBuilder, okHttpClient, externalDependencyProvider));
  }
}
