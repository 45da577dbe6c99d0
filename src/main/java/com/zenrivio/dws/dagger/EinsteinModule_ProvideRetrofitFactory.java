/*
 * Builds a Retrofit binding from a Retrofit.Builder, an OkHttpClient and an
 * ExternalDependencyProvider via EinsteinModule.provideRetrofit. The EinsteinApi factory takes a
 * Retrofit provider and hands that Retrofit to the module, so this is the kind of object it
 * consumes. The binding is unscoped: each get() resolves three providers, calls the module anew
 * and rejects a null result.
 */
package com.zenrivio.dws.dagger;

import com.zenrivio.dws.provider.ExternalDependencyProvider;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EinsteinModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // Gives the module app state, config and user info through one object, where the other Retrofit
  // factory takes a ConfigManager alone.
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public EinsteinModule_ProvideRetrofitFactory(EinsteinModule module,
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
    // Order is builder, client, then dependency provider; if any of them throws, the module is not
    // called.
    return provideRetrofit(module, retrofitBuilderProvider.get(), okHttpClientProvider.get(), externalDependencyProviderProvider.get());
  }

  public static EinsteinModule_ProvideRetrofitFactory create(EinsteinModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    // No provider is invoked here, so construction has no side effects on dependencies.
    return new EinsteinModule_ProvideRetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider, externalDependencyProviderProvider);
  }

  public static Retrofit provideRetrofit(EinsteinModule instance, Retrofit.Builder retrofitBuilder,
      OkHttpClient okHttpClient, ExternalDependencyProvider externalDependencyProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofitBuilder, okHttpClient, externalDependencyProvider));
  }
}
