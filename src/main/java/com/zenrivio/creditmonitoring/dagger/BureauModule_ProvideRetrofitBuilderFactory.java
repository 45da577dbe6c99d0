/*
 * Supplies a Retrofit.Builder by passing an OkHttpConnections instance to
 * BureauModule.provideRetrofitBuilder. get resolves the connections provider on each call and
 * delegates to the static provideRetrofitBuilder, which makes the module call and throws on a null
 * result. The builder it returns is one of the inputs that the Retrofit factory combines with an
 * OkHttpClient.Builder.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The scope recorded here is CMScope, unlike the unscoped OkHttpClient.Builder and Retrofit
 * bindings.
 */
@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BureauModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final BureauModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  public BureauModule_ProvideRetrofitBuilderFactory(BureauModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, okHttpConnectionsProvider.get());
  }

  public static BureauModule_ProvideRetrofitBuilderFactory create(BureauModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    return new BureauModule_ProvideRetrofitBuilderFactory(module, okHttpConnectionsProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(BureauModule instance,
      OkHttpConnections okHttpConnections) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpConnections));
  }
}
