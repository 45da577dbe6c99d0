/*
 * Creates a Retrofit from a Retrofit.Builder, a finished OkHttpClient and a ConfigProvider by
 * calling SettingsManagerModule.provideRetrofit. Each input is resolved from its provider on every
 * get. The Retrofit that comes back is checked to be non-null before it is returned.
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
public final class SettingsManagerModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SettingsManagerModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  // A finished client is expected here. Any client-level setup, such as the token handling done in
  // the OkHttpClient factory, must already be applied before this provider returns.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProvider;

  public SettingsManagerModule_ProvideRetrofitFactory(SettingsManagerModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right: Retrofit builder, client, then config. An exception in
    // the client provider, for instance, leaves the config provider uncalled.
    return provideRetrofit(module, retrofitBuilderProvider.get(), okHttpClientProvider.get(), configProvider.get());
  }

  public static SettingsManagerModule_ProvideRetrofitFactory create(SettingsManagerModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    return new SettingsManagerModule_ProvideRetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(SettingsManagerModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient, ConfigProvider configProvider) {
    // The static method gives the same result without a factory instance, and it still rejects a
    // null Retrofit with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofitBuilder, okHttpClient, configProvider));
  }
}
