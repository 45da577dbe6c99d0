/*
 * Assembles the Retrofit used by the first EULA tracking service. It hands
 * TrackEulaServiceImplModule an OkHttpConnections, a Gson instance, an OkHttpClient and a
 * ConfigProvider. All four come from providers that are read only inside get(). The module
 * therefore sees whatever those bindings yield at call time, and a new Retrofit is requested on
 * every call. The @Named qualifier metadata means this binding is matched by name as well as by
 * type.
 */
package com.android.mcafee.activation.eula.cloudservicetrack.dagger;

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
public final class TrackEulaServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final TrackEulaServiceImplModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The client arrives through its own provider, separate from okHttpConnectionsProvider. The
   * module receives both and decides how they combine, so neither can be dropped without changing
   * the module signature.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProvider;

  public TrackEulaServiceImplModule_ProvideRetrofitFactory(TrackEulaServiceImplModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Argument order is connections, Gson, client, config, matching provideRetrofit's parameters.
    // Adding a dependency means changing the constructor, create, this call and the static method
    // together.
    return provideRetrofit(module, okHttpConnectionsProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), configProvider.get());
  }

  public static TrackEulaServiceImplModule_ProvideRetrofitFactory create(
      TrackEulaServiceImplModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ConfigProvider> configProvider) {
    return new TrackEulaServiceImplModule_ProvideRetrofitFactory(module, okHttpConnectionsProvider, gsonProvider, okHttpClientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(TrackEulaServiceImplModule instance,
      OkHttpConnections okHttpConnections, Gson gson, OkHttpClient okHttpClient,
      ConfigProvider configProvider) {
    // A null Retrofit from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpConnections, gson, okHttpClient, configProvider));
  }
}
