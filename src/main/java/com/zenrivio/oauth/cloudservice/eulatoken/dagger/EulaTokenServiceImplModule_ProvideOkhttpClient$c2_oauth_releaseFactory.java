/*
 * Supplies an OkHttpClient by passing an OkHttpConnections object and an EulaTokenInterceptor to
 * the module's provideOkhttpClient$c2_oauth_release method. Unlike the access-token client
 * factory, this one has no authenticator dependency, only the interceptor. Each get resolves both
 * providers, lets the module assemble the client, and rejects a null result.
 */
package com.zenrivio.oauth.cloudservice.eulatoken.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.interceptor.EulaTokenInterceptor;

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
public final class EulaTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory implements Factory<OkHttpClient> {
  private final EulaTokenServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<EulaTokenInterceptor> interceptorProvider;

  public EulaTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory(
      EulaTokenServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<EulaTokenInterceptor> interceptorProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Connections are fetched before the interceptor, because arguments are evaluated left to
    // right. An exception from either provider stops the build. Nothing is stored here, so
    // separate calls may produce separate clients unless the module or the caller reuses one.
    return provideOkhttpClient$c2_oauth_release(module, connectionsProvider.get(), interceptorProvider.get());
  }

  public static EulaTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory create(
      EulaTokenServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<EulaTokenInterceptor> interceptorProvider) {
    return new EulaTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory(module, connectionsProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient$c2_oauth_release(
      EulaTokenServiceImplModule instance, OkHttpConnections connections,
      EulaTokenInterceptor interceptor) {
    // A null client from the module becomes a NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$c2_oauth_release(connections, interceptor));
  }
}
