/*
 * Provides an OkHttpClient to Dagger by giving OkHttpConnections, the Application and an
 * Interceptor to the module's getOkHttpClient method. create keeps the module and the three
 * providers. get resolves the providers on each call and routes them through the static
 * getOkHttpClient, which rejects a null result. No scope is recorded, so every get produces a
 * separate client unless something else caches it.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Auth0CustomClaimsModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Auth0CustomClaimsModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Interceptor> interceptorProvider;

  public Auth0CustomClaimsModule_GetOkHttpClientFactory(Auth0CustomClaimsModule module,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.applicationProvider = applicationProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are asked in argument order: OkHttpConnections is resolved before the
    // Application and the interceptor.
    return getOkHttpClient(module, okHttpConnectionsProvider.get(), applicationProvider.get(), interceptorProvider.get());
  }

  public static Auth0CustomClaimsModule_GetOkHttpClientFactory create(
      Auth0CustomClaimsModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider, Provider<Interceptor> interceptorProvider) {
    return new Auth0CustomClaimsModule_GetOkHttpClientFactory(module, okHttpConnectionsProvider, applicationProvider, interceptorProvider);
  }

  public static OkHttpClient getOkHttpClient(Auth0CustomClaimsModule instance,
      OkHttpConnections okHttpConnections, Application application, Interceptor interceptor) {
    // The module method receives the interceptor exactly as the provider supplied it. A null
    // client from the module causes a NullPointerException here, before any caller can use it.
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient(okHttpConnections, application, interceptor));
  }
}
