/*
 * Assembles the Named Retrofit instance from OkHttpConnections, a Gson instance and an
 * OkHttpClient, all taken from providers stored at construction. Each get pulls the three values
 * and passes them to the module's provideFilterPodRetrofit through the static method. The static
 * method checks the result for null. The binding is unscoped, so every get reaches the module
 * again.
 */
package com.zenrivio.vpn.dagger;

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
public final class VPNManagerUIModule_ProvideFilterPodRetrofitFactory implements Factory<Retrofit> {
  private final VPNManagerUIModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Gson> gsonProvider;

  // The OkHttpClient arrives through its own provider, so which client instance is used is decided
  // by the wiring that built this factory, not here.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public VPNManagerUIModule_ProvideFilterPodRetrofitFactory(VPNManagerUIModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved left to right: connections, then Gson, then the client. A failure in
    // any provider stops the chain before the module runs.
    return provideFilterPodRetrofit(module, okHttpConnectionsProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static VPNManagerUIModule_ProvideFilterPodRetrofitFactory create(VPNManagerUIModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new VPNManagerUIModule_ProvideFilterPodRetrofitFactory(module, okHttpConnectionsProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideFilterPodRetrofit(VPNManagerUIModule instance,
      OkHttpConnections okHttpConnections, Gson gson, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null Retrofit from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterPodRetrofit(okHttpConnections, gson, okHttpClient));
  }
}
