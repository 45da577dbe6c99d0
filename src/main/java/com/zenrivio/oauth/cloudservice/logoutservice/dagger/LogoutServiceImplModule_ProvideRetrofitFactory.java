/*
 * Supplies a Retrofit instance for the logout flow by calling
 * LogoutServiceImplModule.provideRetrofit with OkHttpConnections, Gson, an OkHttpClient and the
 * OAuth config provider. Each get resolves the four providers in declaration order. It then
 * delegates through the static provideRetrofit, which throws if the module returns null. The
 * factory stores no Retrofit between calls.
 */
package com.zenrivio.oauth.cloudservice.logoutservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;
import com.zenrivio.oauth.providers.OauthConfigProvider;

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
    "rawtypes"
})
public final class LogoutServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final LogoutServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<OauthConfigProvider> configProvider;

  public LogoutServiceImplModule_ProvideRetrofitFactory(LogoutServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<OauthConfigProvider> configProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Gson, the client and the config are fetched only when get runs, so creating the factory does
    // no network or parsing setup.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static LogoutServiceImplModule_ProvideRetrofitFactory create(
      LogoutServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<OauthConfigProvider> configProvider) {
    return new LogoutServiceImplModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(LogoutServiceImplModule instance,
      OkHttpConnections connections, Gson gson, OkHttpClient client,
      OauthConfigProvider configProvider) {
    // A null Retrofit from the module becomes a NullPointerException here instead of being
    // injected into callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
