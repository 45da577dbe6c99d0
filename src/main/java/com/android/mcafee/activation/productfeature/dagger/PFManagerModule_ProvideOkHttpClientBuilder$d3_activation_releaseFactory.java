/*
 * Produces an OkHttpClient by collecting an OkHttpConnections, the Application, an
 * AccessTokenInterceptor, an AccessTokenAuthenticator and a NetworkCache and handing them to the
 * module method provideOkHttpClientBuilder$d3_activation_release. The bound type is a built
 * OkHttpClient, not an OkHttpClient.Builder. Because Dagger matches bindings by type, consumers
 * that ask for OkHttpClient.Builder, such as PFManagerModule_ProvideRetrofitFactory, are supplied
 * by some other binding. The Named qualifier metadata shows a javax.inject.Named qualifier is part
 * of this binding.
 */
package com.android.mcafee.activation.productfeature.dagger;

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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class PFManagerModule_ProvideOkHttpClientBuilder$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final PFManagerModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The interceptor and the authenticator are only passed through. How they are attached to the
   * client is decided inside the module method.
   */
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  public PFManagerModule_ProvideOkHttpClientBuilder$d3_activation_releaseFactory(
      PFManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.applicationProvider = applicationProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  public static PFManagerModule_ProvideOkHttpClientBuilder$d3_activation_releaseFactory create(
      PFManagerModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new PFManagerModule_ProvideOkHttpClientBuilder$d3_activation_releaseFactory(module, okHttpConnectionsProvider, applicationProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider, networkCacheProvider);
  }

  @Override
  public OkHttpClient get() {
    // The five providers are resolved in parameter order on every call. Nothing is cached here, so
    // any scoping is applied outside this class.
    return provideOkHttpClientBuilder$d3_activation_release(module, okHttpConnectionsProvider.get(), applicationProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get(), networkCacheProvider.get());
  }

  public static OkHttpClient provideOkHttpClientBuilder$d3_activation_release(
      PFManagerModule instance, OkHttpConnections okHttpConnections, Application application,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator, NetworkCache networkCache) {
    // Rejects a null client from the module by throwing a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder$d3_activation_release(okHttpConnections, application, accessTokenInterceptor, accessTokenAuthenticator, networkCache));
  }
}
