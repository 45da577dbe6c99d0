/*
 * Supplies the OkHttpClient built by
 * ConfigurationServiceModule.provideOkhttpClient$d3_activation_release from an OkHttpConnections
 * object and an AccessTokenInterceptor. Every get call resolves both dependencies and asks the
 * module for a client. The factory keeps no client of its own, so how many clients exist depends
 * on the component's scoping. The static helper performs the same module call for callers that
 * already hold both values, and rejects null.
 */
package com.android.mcafee.activation.configuration.cloudservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor;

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
public final class ConfigurationServiceModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final ConfigurationServiceModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * Resolved on every get call, after the connections object.
   */
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  public ConfigurationServiceModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      ConfigurationServiceModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Connections are resolved before the interceptor, and both are resolved on every call rather
    // than at construction.
    return provideOkhttpClient$d3_activation_release(module, okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get());
  }

  public static ConfigurationServiceModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      ConfigurationServiceModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider) {
    // Only stores its arguments; no client is built until get runs.
    return new ConfigurationServiceModule_ProvideOkhttpClient$d3_activation_releaseFactory(module, okHttpConnectionsProvider, accessTokenInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(
      ConfigurationServiceModule instance, OkHttpConnections okHttpConnections,
      AccessTokenInterceptor accessTokenInterceptor) {
    // A null client from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_activation_release(okHttpConnections, accessTokenInterceptor));
  }
}
