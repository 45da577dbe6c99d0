/*
 * Supplies an OkHttpClient by passing an OkHttpConnections object, an AccessTokenInterceptor and
 * an AccessTokenAuthenticator to the module's provideOkhttpClient$c2_oauth_release method. The
 * factory holds only the module and three providers. On each get it resolves the providers, has
 * the module assemble the client from them, and rejects a null result. How the interceptor and
 * authenticator are attached is decided inside the module, not here.
 */
package com.zenrivio.oauth.cloudservice.dagger;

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
public final class OauthRetrofitModule_ProvideOkhttpClient$c2_oauth_releaseFactory implements Factory<OkHttpClient> {
  private final OauthRetrofitModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  public OauthRetrofitModule_ProvideOkhttpClient$c2_oauth_releaseFactory(OauthRetrofitModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried in argument order: connections, then interceptor, then authenticator.
    // An exception from any of them stops the build before the module runs. No client is kept
    // between calls, so repeated get calls can yield separate clients unless the module or the
    // caller reuses one.
    return provideOkhttpClient$c2_oauth_release(module, connectionsProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static OauthRetrofitModule_ProvideOkhttpClient$c2_oauth_releaseFactory create(
      OauthRetrofitModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new OauthRetrofitModule_ProvideOkhttpClient$c2_oauth_releaseFactory(module, connectionsProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$c2_oauth_release(OauthRetrofitModule instance,
      OkHttpConnections connections, AccessTokenInterceptor interceptor,
      AccessTokenAuthenticator authenticator) {
    // A null client from the module becomes a NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$c2_oauth_release(connections, interceptor, authenticator));
  }
}
