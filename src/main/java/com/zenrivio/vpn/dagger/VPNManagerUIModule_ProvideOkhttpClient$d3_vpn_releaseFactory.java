/*
 * Builds a Named OkHttpClient from five inputs: the Application, OkHttpConnections, an access
 * token interceptor, an access token authenticator and a NetworkCache. The module and the five
 * providers are fixed at construction. Each get pulls one value from every provider and passes
 * them, in constructor order, to the module's provideOkhttpClient$d3_vpn_release via the static
 * method. The returned client is null-checked. The binding is unscoped, so every request builds
 * through the module again.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.android.mcafee.network.NetworkCache;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNManagerUIModule_ProvideOkhttpClient$d3_vpn_releaseFactory implements Factory<OkHttpClient> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  // The interceptor and the authenticator are separate dependencies, each supplied by its own
  // provider; this factory only passes them on and does not configure them.
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  // Fetched last on each get, after the token interceptor and authenticator are already obtained.
  private final Provider<NetworkCache> networkCacheProvider;

  public VPNManagerUIModule_ProvideOkhttpClient$d3_vpn_releaseFactory(
      VPNManagerUIModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  // The five values are fetched in argument order from left to right. If one provider throws, the
  // ones after it are never asked and no client is built.
  @Override
  public OkHttpClient get() {
    return provideOkhttpClient$d3_vpn_release(module, applicationProvider.get(), okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get(), networkCacheProvider.get());
  }

  public static VPNManagerUIModule_ProvideOkhttpClient$d3_vpn_releaseFactory create(
      VPNManagerUIModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new VPNManagerUIModule_ProvideOkhttpClient$d3_vpn_releaseFactory(module, applicationProvider, okHttpConnectionsProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider, networkCacheProvider);
  }

  // The parameter order must line up with the module method, since the values are passed through
  // positionally without any conversion.
  public static OkHttpClient provideOkhttpClient$d3_vpn_release(VPNManagerUIModule instance,
      Application application, OkHttpConnections okHttpConnections,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator, NetworkCache networkCache) {
    // Throws NullPointerException if the module produces a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_vpn_release(application, okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator, networkCache));
  }
}
