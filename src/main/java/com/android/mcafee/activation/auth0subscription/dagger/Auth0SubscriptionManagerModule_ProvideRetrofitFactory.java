/*
 * Assembles the Retrofit instance from an OkHttpConnections, a Gson, an OkHttpClient and a
 * ConfigProvider, all resolved on each get() and passed to the module's provideRetrofit. Its
 * output is the type the API factory here takes, and its client input matches what the client
 * factory yields, so when those bindings are wired together, resolving the API walks back through
 * Retrofit, the client and the builder.
 */
package com.android.mcafee.activation.auth0subscription.dagger;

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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Auth0SubscriptionManagerModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Auth0SubscriptionManagerModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  // Named configProvider although it is a provider of ConfigProvider; get() on it yields the
  // ConfigProvider handed to the module.
  private final Provider<ConfigProvider> configProvider;

  public Auth0SubscriptionManagerModule_ProvideRetrofitFactory(
      Auth0SubscriptionManagerModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so connections is resolved first and config last; if
    // any get() throws, the module method is not called.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static Auth0SubscriptionManagerModule_ProvideRetrofitFactory create(
      Auth0SubscriptionManagerModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    return new Auth0SubscriptionManagerModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(Auth0SubscriptionManagerModule instance,
      OkHttpConnections connections, Gson gson, OkHttpClient client, ConfigProvider configProvider) {
    // A null Retrofit from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
