/*
 * Produces the Retrofit instance by passing a Retrofit.Builder, an OkHttpClient and an
 * ExternalDependencyProvider to FTMModule.provideRetrofit. Its builder input has the same type
 * that FTMModule_ProvideRetrofitBuilderFactory yields. get resolves all three providers on every
 * call, in the order builder, client, provider, and then hands them to the module.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The scope metadata is empty, so this factory records no scope for the Retrofit binding.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final FTMModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Holds the Provider for the ExternalDependencyProvider argument, not the dependency itself, and
   * it is resolved only inside get.
   */
  private final Provider<ExternalDependencyProvider> providerProvider;

  public FTMModule_ProvideRetrofitFactory(
      FTMModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ExternalDependencyProvider> providerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(
        module, builderProvider.get(), clientProvider.get(), providerProvider.get());
  }

  public static FTMModule_ProvideRetrofitFactory create(
      FTMModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ExternalDependencyProvider> providerProvider) {
    return new FTMModule_ProvideRetrofitFactory(module, builderProvider, clientProvider, providerProvider);
  }

  public static Retrofit provideRetrofit(
      FTMModule instance,
      Retrofit.Builder builder,
      OkHttpClient client,
      ExternalDependencyProvider provider) {
    // A null from provideRetrofit becomes a NullPointerException here, so callers of this helper
    // never see a null Retrofit.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit(builder, client, provider));
  }
}
