/*
 * Supplies an OkHttpClient from KeyCardModule using three inputs: OkHttpConnections, an
 * access-token interceptor and an access-token authenticator. It keeps the module and three
 * providers and reads the providers only inside get(). The values go on to provideOkhttpClient in
 * that order. The static provide method does the null check and can be called directly with
 * ready-made values.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class KeyCardModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory implements Factory<OkHttpClient> {
  private final KeyCardModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  /**
   * Only stores the module and the providers, so a missing binding shows up on the first get(),
   * not here.
   */
  public KeyCardModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory(KeyCardModule module,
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
    // The providers are read in argument order on each call. If the interceptor provider throws,
    // the authenticator provider is never read.
    return provideOkhttpClient$d3_usermanagement_release(module, connectionsProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static KeyCardModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory create(
      KeyCardModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new KeyCardModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory(module, connectionsProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_usermanagement_release(KeyCardModule instance,
      OkHttpConnections okHttpConnections, AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // The three values go straight to the module, and a null client is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_usermanagement_release(okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator));
  }
}
