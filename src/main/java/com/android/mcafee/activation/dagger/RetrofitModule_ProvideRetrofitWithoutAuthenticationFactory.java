/*
 * Supplies a Named-qualified Retrofit by passing connections, Gson, an OkHttpClient and a
 * ConfigProvider to RetrofitModule.provideRetrofitWithoutAuthentication. The factory contributes
 * no authentication logic of its own: whatever the module does with the client decides the request
 * behaviour. Its inputs match those of the plain and Einstein Retrofit factories, and each get
 * reads them again, calls the module and rejects a null result.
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
public final class RetrofitModule_ProvideRetrofitWithoutAuthenticationFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpConnections> connections;

  private final Provider<Gson> gson;

  /**
   * The component decides which OkHttpClient fills this provider; a client built without token
   * handling, such as the output of the without-auth client factory, would fit this type.
   */
  private final Provider<OkHttpClient> client;

  private final Provider<ConfigProvider> configProvider;

  public RetrofitModule_ProvideRetrofitWithoutAuthenticationFactory(RetrofitModule module,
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
    // The providers are read in argument order, so an exception from connections prevents Gson,
    // the client and the config from being resolved on that call.
    return provideRetrofitWithoutAuthentication(module, connections.get(), gson.get(), client.get(), configProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitWithoutAuthenticationFactory create(
      RetrofitModule module, Provider<OkHttpConnections> connections, Provider<Gson> gson,
      Provider<OkHttpClient> client, Provider<ConfigProvider> configProvider) {
    return new RetrofitModule_ProvideRetrofitWithoutAuthenticationFactory(module, connections, gson, client, configProvider);
  }

  /**
   * Static entry for already-resolved values; checkNotNullFromProvides throws a
   * NullPointerException when the module returns null.
   */
  public static Retrofit provideRetrofitWithoutAuthentication(RetrofitModule module,
      OkHttpConnections connections, Gson gson, OkHttpClient client,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitWithoutAuthentication(connections, gson, client, configProvider));
  }
}
