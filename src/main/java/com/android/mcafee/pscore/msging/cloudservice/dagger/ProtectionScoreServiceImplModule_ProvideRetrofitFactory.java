/*
 * Supplies a Retrofit by handing an OkHttpConnections, a Gson, an OkHttpClient and a
 * ConfigProvider to the module's provideRetrofit. Its Gson and OkHttpClient inputs have the same
 * types that ProvideJSonFactory and ProvideOkHttpClientFactory produce. Its Retrofit output is the
 * type that GetPScoreApiFactory consumes. Nothing is cached here, so each get() call rebuilds the
 * arguments and reruns the module method.
 */
package com.android.mcafee.pscore.msging.cloudservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.pscore.msging.providers.ConfigProvider;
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
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProtectionScoreServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ProtectionScoreServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public ProtectionScoreServiceImplModule_ProvideRetrofitFactory(
      ProtectionScoreServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProviderProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are requested in argument order: connections, then Gson, then the client, then
    // the config provider; every call repeats this before invoking the module.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), configProviderProvider.get());
  }

  public static ProtectionScoreServiceImplModule_ProvideRetrofitFactory create(
      ProtectionScoreServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProviderProvider) {
    return new ProtectionScoreServiceImplModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, configProviderProvider);
  }

  // Lets callers supply the four dependencies directly; a null Retrofit from the module ends in
  // NullPointerException.
  public static Retrofit provideRetrofit(ProtectionScoreServiceImplModule instance,
      OkHttpConnections connections, Gson gson, OkHttpClient client, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
