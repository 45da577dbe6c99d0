/*
 * Builds a Retrofit.Builder from an OkHttpConnections and a Gson by delegating to
 * FTMModule.provideRetrofitBuilder. get resolves both providers on each call, and the static
 * helper rejects a null result.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unlike the client-builder and Retrofit factories, this binding records FTMScope as its scope.
 * The factory itself still caches nothing, so each get calls the module again.
 */
@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final FTMModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  public FTMModule_ProvideRetrofitBuilderFactory(
      FTMModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, connectionsProvider.get(), gsonProvider.get());
  }

  public static FTMModule_ProvideRetrofitBuilderFactory create(
      FTMModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider) {
    return new FTMModule_ProvideRetrofitBuilderFactory(module, connectionsProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(
      FTMModule instance, OkHttpConnections connections, Gson gson) {
    // A null from the module method fails here with a NullPointerException instead of flowing on
    // as an injected Retrofit.Builder.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofitBuilder(connections, gson));
  }
}
