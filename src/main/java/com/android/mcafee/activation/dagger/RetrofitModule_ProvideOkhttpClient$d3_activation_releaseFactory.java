/*
 * Turns an OkHttpClient.Builder into an OkHttpClient by delegating to
 * RetrofitModule.provideOkhttpClient$d3_activation_release. The builder it consumes has the type
 * the builder factory in this package produces, and the client it returns has the type the
 * Retrofit factories take.
 */
package com.android.mcafee.activation.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RetrofitModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient.Builder> builder;

  public RetrofitModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      RetrofitModule module, Provider<OkHttpClient.Builder> builder) {
    this.module = module;
    this.builder = builder;
  }

  @Override
  public OkHttpClient get() {
    // The builder provider is read once per call, so each get builds a client from whatever
    // builder that provider supplies at that moment.
    return provideOkhttpClient$d3_activation_release(module, builder.get());
  }

  public static RetrofitModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      RetrofitModule module, Provider<OkHttpClient.Builder> builder) {
    return new RetrofitModule_ProvideOkhttpClient$d3_activation_releaseFactory(module, builder);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(RetrofitModule module,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(module.provideOkhttpClient$d3_activation_release(builder));
  }
}
