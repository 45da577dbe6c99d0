/*
 * Creates the Retrofit.Builder binding from OkHttpConnections and a Gson through
 * EinsteinModule.provideRetrofitBuilder. DWSScope metadata marks it as scoped, while the two
 * Retrofit factories that take a builder provider are unscoped. This factory does not cache, so
 * whether those factories share one builder object depends on the wrapper placed around it.
 */
package com.zenrivio.dws.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.zenrivio.dws.dagger.DWSScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final EinsteinModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Gson> gsonProvider;

  public EinsteinModule_ProvideRetrofitBuilderFactory(EinsteinModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Gson comes from its own provider and is resolved after the connections object on each call.
    return provideRetrofitBuilder(module, okHttpConnectionsProvider.get(), gsonProvider.get());
  }

  public static EinsteinModule_ProvideRetrofitBuilderFactory create(EinsteinModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider, Provider<Gson> gsonProvider) {
    return new EinsteinModule_ProvideRetrofitBuilderFactory(module, okHttpConnectionsProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(EinsteinModule instance,
      OkHttpConnections okHttpConnections, Gson gson) {
    // Null from the module becomes NullPointerException, so a builder consumer never gets null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpConnections, gson));
  }
}
