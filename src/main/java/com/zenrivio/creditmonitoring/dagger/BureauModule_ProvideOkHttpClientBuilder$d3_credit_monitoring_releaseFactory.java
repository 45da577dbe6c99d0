/*
 * Supplies an OkHttpClient.Builder by passing an OkHttpConnections instance to the module's
 * provideOkHttpClientBuilder$d3_credit_monitoring_release method and rejecting a null result. get
 * resolves the connections provider on each call and delegates to the static helper of the same
 * name.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * ScopeMetadata names no scope here, while the BureauAPI and Retrofit.Builder bindings name
 * CMScope, so this binding is recorded as unscoped.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BureauModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory implements Factory<OkHttpClient.Builder> {
  private final BureauModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  public BureauModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory(
      BureauModule module, Provider<OkHttpConnections> okHttpConnectionsProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder$d3_credit_monitoring_release(module, okHttpConnectionsProvider.get());
  }

  public static BureauModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory create(
      BureauModule module, Provider<OkHttpConnections> okHttpConnectionsProvider) {
    return new BureauModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory(module, okHttpConnectionsProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder$d3_credit_monitoring_release(
      BureauModule instance, OkHttpConnections okHttpConnections) {
    // checkNotNullFromProvides throws on a null builder, so callers of this static helper can rely
    // on getting a non-null OkHttpClient.Builder.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder$d3_credit_monitoring_release(okHttpConnections));
  }
}
