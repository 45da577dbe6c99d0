/*
 * Supplies an OkHttpClient by passing four inputs to KeyCardEinsteinModule's provideOkhttpClient
 * method: the Application, the shared OkHttpConnections, an access-token interceptor and an
 * access-token authenticator. Unlike the KeyCardModule version, this one also takes the
 * Application. The factory keeps only providers and reads them on each get(), so the module method
 * runs once per call. The static provide method holds the null check and is also usable by callers
 * that already have all four values.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

import android.app.Application;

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
public final class KeyCardEinsteinModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory implements Factory<OkHttpClient> {
  private final KeyCardEinsteinModule module;

  /**
   * This Application input is the only thing that sets this factory apart from the KeyCardModule
   * client factory.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  /**
   * No provider is read here; all four are read later in get(), in the order of the module
   * method's arguments.
   */
  public KeyCardEinsteinModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory(
      KeyCardEinsteinModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectionsProvider = connectionsProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read left to right. An exception from one stops the later providers from
    // being read and the module method from running.
    return provideOkhttpClient$d3_usermanagement_release(module, applicationProvider.get(), connectionsProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static KeyCardEinsteinModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory create(
      KeyCardEinsteinModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new KeyCardEinsteinModule_ProvideOkhttpClient$d3_usermanagement_releaseFactory(module, applicationProvider, connectionsProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_usermanagement_release(
      KeyCardEinsteinModule instance, Application application, OkHttpConnections okHttpConnections,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // The arguments go on unchanged and in the same order, so the module method's signature must
    // match this list exactly.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_usermanagement_release(application, okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator));
  }
}
