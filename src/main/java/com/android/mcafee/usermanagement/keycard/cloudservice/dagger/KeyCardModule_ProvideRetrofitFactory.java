/*
 * Builds the Retrofit behind KeyCardApi by passing OkHttpConnections, a Gson, an OkHttpClient and
 * a ConfigProvider to KeyCardModule.provideRetrofit. The factory stores only providers and calls
 * the module once per get(), so any sharing of the resulting Retrofit relies on how this factory
 * is wrapped. Its output is what the getKeyCardApi factory expects from its Retrofit provider.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.usermanagement.providers.ConfigProvider;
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
public final class KeyCardModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final KeyCardModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * It holds a Provider that yields a ConfigProvider; this is where it differs from the Einstein
   * Retrofit factory, which takes an ExternalDataProvider.
   */
  private final Provider<ConfigProvider> configProvider;

  public KeyCardModule_ProvideRetrofitFactory(
          KeyCardModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  public static KeyCardModule_ProvideRetrofitFactory create(
          KeyCardModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider, Provider<ConfigProvider> configProvider) {
    return new KeyCardModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, configProvider);
  }

  @Override
  public Retrofit get() {
    // The four providers are read in declaration order before the module method runs.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static Retrofit provideRetrofit(KeyCardModule instance,
      OkHttpConnections connections, Gson gson, OkHttpClient client, ConfigProvider configProvider) {
    // A null Retrofit from the module stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
