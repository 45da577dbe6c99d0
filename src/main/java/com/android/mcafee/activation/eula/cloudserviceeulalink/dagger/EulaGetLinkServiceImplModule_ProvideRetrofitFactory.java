/*
 * Builds a Retrofit through the module's provideRetrofit from an OkHttpConnections, a Gson, an
 * OkHttpClient and a ConfigProvider. The Gson and OkHttpClient inputs have the types returned by
 * the unqualified factories in this package. The Retrofit output is the type the getEulaLinkApi
 * factory asks for. Each get() re-resolves all four inputs and calls the module once, keeping no
 * instance.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink.dagger;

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
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaGetLinkServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EulaGetLinkServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  // ConfigProvider is resolved on every get(), so each Retrofit the module builds sees the
  // configuration current at that moment.
  private final Provider<ConfigProvider> configProvider;

  public EulaGetLinkServiceImplModule_ProvideRetrofitFactory(EulaGetLinkServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in the positional order the module method expects.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static EulaGetLinkServiceImplModule_ProvideRetrofitFactory create(
      EulaGetLinkServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    return new EulaGetLinkServiceImplModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(EulaGetLinkServiceImplModule instance,
      OkHttpConnections connections, Gson gson, OkHttpClient client,
      ConfigProvider configProvider) {
    // A null Retrofit from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
