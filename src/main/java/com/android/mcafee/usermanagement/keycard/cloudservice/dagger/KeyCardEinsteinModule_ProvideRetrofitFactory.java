/*
 * Builds the Retrofit used for the Einstein key-card API. It combines OkHttpConnections, a Gson,
 * an OkHttpClient and an ExternalDataProvider through KeyCardEinsteinModule.provideRetrofit. Those
 * inputs come from the module's own Gson and client factories or other bindings, and this Retrofit
 * in turn feeds the getKeyCardEinsteinApi factory. Unlike the KeyCardModule version, which takes a
 * ConfigProvider, this one takes an ExternalDataProvider.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.usermanagement.providers.ExternalDataProvider;
import com.google.gson.Gson;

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
public final class KeyCardEinsteinModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final KeyCardEinsteinModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Unlike its neighbours, this field name leaves out the Provider suffix; it still holds a
   * Provider, not the data provider itself.
   */
  private final Provider<ExternalDataProvider> externalDataProvider;

  public KeyCardEinsteinModule_ProvideRetrofitFactory(
          KeyCardEinsteinModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider, Provider<ExternalDataProvider> externalDataProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.externalDataProvider = externalDataProvider;
  }

  public static KeyCardEinsteinModule_ProvideRetrofitFactory create(
          KeyCardEinsteinModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider, Provider<ExternalDataProvider> externalDataProvider) {
    return new KeyCardEinsteinModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, externalDataProvider);
  }

  @Override
  public Retrofit get() {
    // All four inputs are fetched afresh on each call, so each get() reaches the module with
    // whatever the bound providers hand back at that moment.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), externalDataProvider.get());
  }

  public static Retrofit provideRetrofit(KeyCardEinsteinModule instance,
      OkHttpConnections connections, Gson gson, OkHttpClient client, ExternalDataProvider externalDataProvider) {
    // A null Retrofit becomes a NullPointerException here, before it can reach the API factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, externalDataProvider));
  }
}
