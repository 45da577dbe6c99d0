/*
 * Creates the Retrofit behind the private settings API from a Retrofit.Builder, an
 * OkHttpClient.Builder and a ConfigProvider, all passed to
 * SettingsManagerModule.providePrivateRetrofit. Unlike provideRetrofit, which receives a finished
 * OkHttpClient, this one receives a client builder. Building that into a client is left to the
 * module method.
 */
package com.zenrivio.pps.settings.dagger;

import com.zenrivio.pps.settings.providers.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({"NullableProblems", "ConstantConditions"})
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class SettingsManagerModule_ProvidePrivateRetrofitFactory implements Factory<Retrofit> {
  private final SettingsManagerModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  // This dependency is a builder, not a client, which is the main difference from the
  // provideRetrofit factory's inputs.
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<ConfigProvider> configProvider;

  public SettingsManagerModule_ProvidePrivateRetrofitFactory(SettingsManagerModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Resolution order is Retrofit builder, client builder, then config. If any provider throws,
    // the module method is not called.
    return providePrivateRetrofit(module, retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), configProvider.get());
  }

  public static SettingsManagerModule_ProvidePrivateRetrofitFactory create(
      SettingsManagerModule module, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ConfigProvider> configProvider) {
    return new SettingsManagerModule_ProvidePrivateRetrofitFactory(module, retrofitBuilderProvider, okHttpClientBuilderProvider, configProvider);
  }

  public static Retrofit providePrivateRetrofit(SettingsManagerModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientBuilder,
      ConfigProvider configProvider) {
    // The ConfigProvider is passed to the module unchanged. A null Retrofit from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrivateRetrofit(retrofitBuilder, okHttpClientBuilder, configProvider));
  }
}
