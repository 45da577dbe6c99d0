/*
 * Supplies an OkHttpClient by passing OkHttpConnections, a RefreshTokenInterceptor and an
 * AccessTokenAuthenticator to the client method on the held LogoutServiceImplModule. Each get
 * resolves the three providers in declaration order and returns the module's client. A null from
 * the module is turned into an exception. The empty ScopeMetadata means this factory keeps no
 * client between calls, so repeated get calls ask the module to build again.
 */
package com.zenrivio.oauth.cloudservice.logoutservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
import com.zenrivio.oauth.interceptor.RefreshTokenInterceptor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory implements Factory<OkHttpClient> {
  private final LogoutServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public LogoutServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory(
      LogoutServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.refreshTokenInterceptorProvider = refreshTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor and authenticator are resolved on every call. Whether two clients share the
    // same interceptor or authenticator objects depends on those types' own bindings, not on this
    // factory.
    return provideOkhttpClient$c2_oauth_release(module, connectionsProvider.get(), refreshTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public static LogoutServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory create(
      LogoutServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    return new LogoutServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory(module, connectionsProvider, refreshTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$c2_oauth_release(
      LogoutServiceImplModule instance, OkHttpConnections connections,
      RefreshTokenInterceptor refreshTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // A null client from the module becomes a NullPointerException here, so a failed build is
    // reported when the client is requested rather than when a request is sent.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$c2_oauth_release(connections, refreshTokenInterceptor, accessTokenAuthenticator));
  }
}
