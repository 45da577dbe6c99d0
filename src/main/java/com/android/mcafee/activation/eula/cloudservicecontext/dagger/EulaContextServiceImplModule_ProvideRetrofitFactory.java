/*
 * Builds a Retrofit for the context API through the module's provideRetrofit, which takes an
 * OkHttpConnections, a Gson, an OkHttpClient and a ConfigProvider. Its Retrofit output has the
 * type that the getEulaContextApi factory in this package asks for. Its OkHttpClient input has the
 * type the provideOkhttpClient$d3_activation_release factory returns. Each get() resolves all four
 * inputs afresh and calls the module once, keeping nothing.
 */
package com.android.mcafee.activation.eula.cloudservicecontext.dagger;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaContextServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EulaContextServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  // Which OkHttpClient binding satisfies this provider is decided where the factories are wired,
  // not here.
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ConfigProvider> configProvider;

  public EulaContextServiceImplModule_ProvideRetrofitFactory(EulaContextServiceImplModule module,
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
    // All four providers are resolved on every get(), in the same positional order as the module
    // method's parameters.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static EulaContextServiceImplModule_ProvideRetrofitFactory create(
      EulaContextServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    return new EulaContextServiceImplModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(EulaContextServiceImplModule instance,
      OkHttpConnections connections, Gson gson, OkHttpClient client,
      ConfigProvider configProvider) {
    // Throws NullPointerException if the module returns a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
