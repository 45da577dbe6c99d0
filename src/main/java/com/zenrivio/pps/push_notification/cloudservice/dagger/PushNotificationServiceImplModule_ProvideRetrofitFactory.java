/*
 * Produces the Retrofit instance from a Gson, an OkHttpClient and a ConfigProvider through
 * PushNotificationServiceImplModule.provideRetrofit. These inputs have the types the JSON and
 * OkHttpClient factories yield, and the API factory takes the Retrofit it returns. This places the
 * step between the HTTP setup and the API interface. Its ScopeMetadata is empty, so each get()
 * reads all three providers and calls the module again.
 */
package com.zenrivio.pps.push_notification.cloudservice.dagger;

import com.google.gson.Gson;
import com.zenrivio.pps.push_notification.providers.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PushNotificationServiceImplModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  @Override
  public Retrofit get() {
    // The providers are called in this order: Gson, then OkHttpClient, then ConfigProvider. If an
    // earlier one fails, the later ones are skipped.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), configProviderProvider.get());
  }

  public PushNotificationServiceImplModule_ProvideRetrofitFactory(
      PushNotificationServiceImplModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProviderProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProviderProvider = configProviderProvider;
  }

  public static PushNotificationServiceImplModule_ProvideRetrofitFactory create(
      PushNotificationServiceImplModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProviderProvider) {
    return new PushNotificationServiceImplModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider, configProviderProvider);
  }

  public static Retrofit provideRetrofit(PushNotificationServiceImplModule instance, Gson gson,
      OkHttpClient okHttpClient, ConfigProvider configProvider) {
    // A null Retrofit from the module becomes a NullPointerException here instead of reaching the
    // API factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient, configProvider));
  }
}
