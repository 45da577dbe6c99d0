/*
 * Supplies the Retrofit that PDCManagerModule builds from OkHttpConnections, a Gson, an
 * OkHttpClient and an ExternalDependencyProvider. get() resolves the four providers in that order,
 * then the static provideRetrofit calls the module and throws NullPointerException if it returns
 * null. Retrofit is the type that the scan and profile API factories in this package take. The
 * Gson, client and dependency provider inputs are the types produced by other factories here.
 */
package com.zenrivio.pdc.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;
import com.zenrivio.pdc.impl.provider.ExternalDependencyProvider;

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
public final class PDCManagerModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PDCManagerModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Named after the type it provides; it supplies the ExternalDependencyProvider passed to the
   * module and is resolved on each get() call.
   */
  private final Provider<ExternalDependencyProvider> externalDependencyProvider;

  public PDCManagerModule_ProvideRetrofitFactory(PDCManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.externalDependencyProvider = externalDependencyProvider;
  }

  @Override
  public Retrofit get() {
    // Every get() call resolves all four providers before the module runs, so a failure in any one
    // of them prevents the Retrofit from being built.
    return provideRetrofit(module, okHttpConnectionsProvider.get(), gsonProvider.get(), clientProvider.get(), externalDependencyProvider.get());
  }

  public static PDCManagerModule_ProvideRetrofitFactory create(PDCManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider) {
    return new PDCManagerModule_ProvideRetrofitFactory(module, okHttpConnectionsProvider, gsonProvider, clientProvider, externalDependencyProvider);
  }

  public static Retrofit provideRetrofit(PDCManagerModule instance,
      OkHttpConnections okHttpConnections, Gson gson, OkHttpClient client,
      ExternalDependencyProvider externalDependencyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpConnections, gson, client, externalDependencyProvider));
  }
}
