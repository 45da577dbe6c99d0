/*
 * Supplies a Named-qualified Retrofit by passing connections, Gson, an OkHttpClient and a
 * ConfigProvider to RetrofitModule.provideRetrofitEinstein. Its fields, constructor and flow are
 * the same as those of the plain and without-authentication Retrofit factories; only the module
 * method it calls differs. The component decides which OkHttpClient reaches this factory and under
 * which name the result is injected.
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
public final class RetrofitModule_ProvideRetrofitEinsteinFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpConnections> connections;

  private final Provider<Gson> gson;

  /**
   * Any OkHttpClient binding the component wires in, for example the output of one of the client
   * factories in this package.
   */
  private final Provider<OkHttpClient> client;

  private final Provider<ConfigProvider> configProvider;

  public RetrofitModule_ProvideRetrofitEinsteinFactory(RetrofitModule module,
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
    // The four providers are read in argument order on every call, and the Retrofit is rebuilt
    // each time.
    return provideRetrofitEinstein(module, connections.get(), gson.get(), client.get(), configProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitEinsteinFactory create(RetrofitModule module,
      Provider<OkHttpConnections> connections, Provider<Gson> gson,
      Provider<OkHttpClient> client, Provider<ConfigProvider> configProvider) {
    return new RetrofitModule_ProvideRetrofitEinsteinFactory(module, connections, gson, client, configProvider);
  }

  public static Retrofit provideRetrofitEinstein(RetrofitModule module,
      OkHttpConnections connections, Gson gson, OkHttpClient client, ConfigProvider configProvider) {
    // A null from provideRetrofitEinstein becomes a NullPointerException here and is never handed
    // to an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitEinstein(connections, gson, client, configProvider));
  }
}
