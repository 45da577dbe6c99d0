/*
 * Produces a Retrofit.Builder from OkHttpConnections and Gson through
 * CMModule.provideRetrofitBuilder. The Retrofit factory later combines this builder with the
 * token-aware OkHttpClient and the external dependency provider. The binding is recorded under
 * CMScope.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final CMModule module;

  /**
   * OkHttpConnections is the same dependency that the client builder factory consumes.
   */
  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * The Gson comes from the Gson factory, which is also recorded under CMScope.
   */
  private final Provider<Gson> gsonProvider;

  public CMModule_ProvideRetrofitBuilderFactory(CMModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Resolves both providers, then delegates, on every call; no builder is kept here.
    return provideRetrofitBuilder(module, okHttpConnectionsProvider.get(), gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CMModule_ProvideRetrofitBuilderFactory create(CMModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider) {
    return new CMModule_ProvideRetrofitBuilderFactory(module, okHttpConnectionsProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(CMModule instance,
      OkHttpConnections okHttpConnections, Gson gson) {
    // Throws NullPointerException if the module returns a null builder.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpConnections, gson));
  }
}
