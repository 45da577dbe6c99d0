/*
 * Supplies a Retrofit, carrying a javax.inject.Named qualifier, by passing OkHttpConnections, a
 * Gson, an OkHttpClient and an ExternalDataProvider to EntitlementSyncModule.provideRetrofit. Each
 * input has its own provider field, read only when get runs. The static provideRetrofit then
 * delegates to the module and turns a null result into NullPointerException.
 */
package com.android.mcafee.activation.entitlement.dagger;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EntitlementSyncModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EntitlementSyncModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Gson> gsonProvider;

  // The client is fetched from this provider on every get, so whether Retrofit instances share one
  // client depends on the binding behind it.
  private final Provider<OkHttpClient> okHttpClientProvider;

  // Supplies external data to the module method; what the module takes from it is decided there.
  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public EntitlementSyncModule_ProvideRetrofitFactory(EntitlementSyncModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in argument order: connections, Gson, client, external data. An exception
    // from any of them stops the later reads and no Retrofit is returned.
    return provideRetrofit(module, okHttpConnectionsProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), externalDataProviderProvider.get());
  }

  public static EntitlementSyncModule_ProvideRetrofitFactory create(
      EntitlementSyncModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new EntitlementSyncModule_ProvideRetrofitFactory(module, okHttpConnectionsProvider, gsonProvider, okHttpClientProvider, externalDataProviderProvider);
  }

  public static Retrofit provideRetrofit(EntitlementSyncModule instance,
      OkHttpConnections okHttpConnections, Gson gson, OkHttpClient okHttpClient,
      ExternalDataProvider externalDataProvider) {
    // The null check means a null from the module surfaces here, not later when an API is created
    // from this Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpConnections, gson, okHttpClient, externalDataProvider));
  }
}
