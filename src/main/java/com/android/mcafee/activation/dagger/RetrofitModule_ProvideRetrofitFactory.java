/*
 * Supplies a Named-qualified Retrofit from connections, Gson, an OkHttpClient and a ConfigProvider
 * by delegating to RetrofitModule.provideRetrofit. It takes the same inputs as the Einstein and
 * without-authentication factories. What makes it distinct is the module method it calls and the
 * name the component binds it under, so swapping the client provider changes which HTTP stack this
 * Retrofit uses.
 */
package com.android.mcafee.activation.dagger;

import com.android.mcafee.activation.providers.ConfigProvider;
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
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpConnections> connections;

  private final Provider<Gson> gson;

  /**
   * Client provider resolved on each get; the factory never checks which OkHttpClient it receives.
   */
  private final Provider<OkHttpClient> client;

  private final Provider<ConfigProvider> configProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<OkHttpConnections> connections, Provider<Gson> gson,
      Provider<OkHttpClient> client, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.connections = connections;
    this.gson = gson;
    this.client = client;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reads all four providers in order and runs provideRetrofit again, so no Retrofit
    // is kept here.
    return provideRetrofit(module, connections.get(), gson.get(), client.get(), configProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpConnections> connections, Provider<Gson> gson,
      Provider<OkHttpClient> client, Provider<ConfigProvider> configProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, connections, gson, client, configProvider);
  }

  /**
   * Static so the component can build the Retrofit from resolved values; a null module result
   * throws a NullPointerException.
   */
  public static Retrofit provideRetrofit(RetrofitModule module, OkHttpConnections connections,
      Gson gson, OkHttpClient client, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(connections, gson, client, configProvider));
  }
}
