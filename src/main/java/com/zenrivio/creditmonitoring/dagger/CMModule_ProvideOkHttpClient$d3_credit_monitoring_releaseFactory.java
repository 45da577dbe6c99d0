/*
 * Produces the OkHttpClient used for the credit monitoring calls. It takes an OkHttpClient.Builder
 * plus an AccessTokenInterceptor and an AccessTokenAuthenticator, and hands all three to CMModule
 * to assemble the client. The finished client then goes to the Retrofit factory. Unlike most
 * neighbouring factories, this binding records no scope.
 */
package com.zenrivio.creditmonitoring.dagger;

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
 * An empty ScopeMetadata records no scope, unlike the CMScope factories. get() therefore asks the
 * module afresh each time unless the component adds caching.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_ProvideOkHttpClient$d3_credit_monitoring_releaseFactory implements Factory<OkHttpClient> {
  private final CMModule module;

  /**
   * The builder comes from the builder factory, which also records no scope.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * The interceptor and the authenticator are separate dependencies, so the module can install
   * them in their different roles on the client.
   */
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public CMModule_ProvideOkHttpClient$d3_credit_monitoring_releaseFactory(CMModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved on every call, in argument order, before the module runs.
    return provideOkHttpClient$d3_credit_monitoring_release(module, okHttpClientBuilderProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same four arguments.
   */
  public static CMModule_ProvideOkHttpClient$d3_credit_monitoring_releaseFactory create(
      CMModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    return new CMModule_ProvideOkHttpClient$d3_credit_monitoring_releaseFactory(module, okHttpClientBuilderProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient$d3_credit_monitoring_release(CMModule instance,
      OkHttpClient.Builder okHttpClientBuilder, AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // Throws NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$d3_credit_monitoring_release(okHttpClientBuilder, accessTokenInterceptor, accessTokenAuthenticator));
  }
}
