/*
 * Produces the OkHttpClient by passing an OkHttpClient.Builder, an AccessTokenInterceptor and an
 * AccessTokenAuthenticator to
 * FTMModule.provideOkHttpClient$d3_financial_trasaction_monitoring_release. get resolves all three
 * providers in that order before the module method runs. The returned client is checked for null
 * before it reaches the graph.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unlike the other FTMModule factories in this package, the scope metadata here is empty, so the
 * binding is unscoped. Every request for this OkHttpClient calls the module method again, with a
 * builder freshly taken from its provider, and gets whatever the module returns.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_ProvideOkHttpClient$d3_financial_trasaction_monitoring_releaseFactory implements Factory<OkHttpClient> {
  private final FTMModule module;

  /**
   * The builder is injected, not created here. What gets added to it is decided inside the module
   * method.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public FTMModule_ProvideOkHttpClient$d3_financial_trasaction_monitoring_releaseFactory(
      FTMModule module, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor and authenticator are resolved on every call along with the builder, even
    // though the module decides how they are attached.
    return provideOkHttpClient$d3_financial_trasaction_monitoring_release(module, okHttpClientBuilderProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public static FTMModule_ProvideOkHttpClient$d3_financial_trasaction_monitoring_releaseFactory create(
      FTMModule module, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    return new FTMModule_ProvideOkHttpClient$d3_financial_trasaction_monitoring_releaseFactory(module, okHttpClientBuilderProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  /**
   * Static entry point the component can call with already resolved arguments. A null client from
   * the module throws a NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClient$d3_financial_trasaction_monitoring_release(
      FTMModule instance, OkHttpClient.Builder okHttpClientBuilder,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$d3_financial_trasaction_monitoring_release(okHttpClientBuilder, accessTokenInterceptor, accessTokenAuthenticator));
  }
}
