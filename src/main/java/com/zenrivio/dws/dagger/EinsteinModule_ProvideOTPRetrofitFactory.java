/*
 * Builds a Retrofit binding from a Retrofit.Builder, an OkHttpClient and a ConfigManager through
 * EinsteinModule.provideOTPRetrofit. It differs from the other Retrofit factory here by taking
 * ConfigManager where that one takes ExternalDependencyProvider. The binding is unscoped, so every
 * get() pulls all three dependencies and asks the module for a Retrofit again.
 */
package com.zenrivio.dws.dagger;

import com.android.mcafee.providers.ConfigManager;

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
public final class EinsteinModule_ProvideOTPRetrofitFactory implements Factory<Retrofit> {
  private final EinsteinModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public EinsteinModule_ProvideOTPRetrofitFactory(EinsteinModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Builder, client and config resolve in that order; if any provider throws, the module is
    // never reached.
    return provideOTPRetrofit(module, retrofitBuilderProvider.get(), okHttpClientProvider.get(), configManagerProvider.get());
  }

  public static EinsteinModule_ProvideOTPRetrofitFactory create(EinsteinModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Holds the providers unresolved, so no HTTP client or builder is built at wiring time.
    return new EinsteinModule_ProvideOTPRetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider, configManagerProvider);
  }

  public static Retrofit provideOTPRetrofit(EinsteinModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient,
      ConfigManager configManager) {
    // Passes resolved objects straight to the module and turns a null result into
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOTPRetrofit(retrofitBuilder, okHttpClient, configManager));
  }
}
