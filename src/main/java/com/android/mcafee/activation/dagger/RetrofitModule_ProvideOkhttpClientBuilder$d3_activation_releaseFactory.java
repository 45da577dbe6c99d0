/*
 * Assembles the OkHttpClient.Builder binding from connections, an AccessTokenInterceptor and an
 * AccessTokenAuthenticator, which are all handed to
 * RetrofitModule.provideOkhttpClientBuilder$d3_activation_release. Its Builder output is an input
 * of both the client factory and the cache-enabled Retrofit factory in this package, so a change
 * to this binding reaches both. Only the module and providers are stored; all work happens in get.
 */
package com.android.mcafee.activation.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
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
public final class RetrofitModule_ProvideOkhttpClientBuilder$d3_activation_releaseFactory implements Factory<OkHttpClient.Builder> {
  private final RetrofitModule module;

  private final Provider<OkHttpConnections> connections;

  /**
   * The token interceptor and the authenticator are separate providers, and both are fetched on
   * each get.
   */
  private final Provider<AccessTokenInterceptor> interceptor;

  private final Provider<AccessTokenAuthenticator> authenticator;

  public RetrofitModule_ProvideOkhttpClientBuilder$d3_activation_releaseFactory(
      RetrofitModule module, Provider<OkHttpConnections> connections,
      Provider<AccessTokenInterceptor> interceptor,
      Provider<AccessTokenAuthenticator> authenticator) {
    this.module = module;
    this.connections = connections;
    this.interceptor = interceptor;
    this.authenticator = authenticator;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The connections, interceptor and authenticator are resolved in that order on every call, and
    // a provider that throws stops the build before the module method runs.
    return provideOkhttpClientBuilder$d3_activation_release(module, connections.get(), interceptor.get(), authenticator.get());
  }

  public static RetrofitModule_ProvideOkhttpClientBuilder$d3_activation_releaseFactory create(
      RetrofitModule module, Provider<OkHttpConnections> connections,
      Provider<AccessTokenInterceptor> interceptor,
      Provider<AccessTokenAuthenticator> authenticator) {
    return new RetrofitModule_ProvideOkhttpClientBuilder$d3_activation_releaseFactory(module, connections, interceptor, authenticator);
  }

  /**
   * Static path for already-resolved values; a null builder from the module raises a
   * NullPointerException here.
   */
  public static OkHttpClient.Builder provideOkhttpClientBuilder$d3_activation_release(
      RetrofitModule module, OkHttpConnections connections, AccessTokenInterceptor interceptor,
      AccessTokenAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(module.provideOkhttpClientBuilder$d3_activation_release(connections, interceptor, authenticator));
  }
}
