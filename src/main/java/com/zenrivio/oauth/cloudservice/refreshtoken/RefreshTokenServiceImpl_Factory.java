/*
 * Builds RefreshTokenServiceImpl objects for dependency injection by taking an Application, an
 * OkHttpConnections, an OkHttpClient and an OauthConfigProvider from four providers and passing
 * them to the constructor. The injector holds one factory made by create() and calls get() each
 * time it needs a service. newInstance lets a caller that already holds the four values skip the
 * providers. The factory keeps no service of its own, so each get() call runs the constructor
 * again.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.providers.OauthConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The empty scope metadata leaves this binding unscoped, so any reuse of a built service has to
 * come from outside this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshTokenServiceImpl_Factory implements Factory<RefreshTokenServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OauthConfigProvider> oauthConfigProvider;

  public RefreshTokenServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OauthConfigProvider> oauthConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.oauthConfigProvider = oauthConfigProvider;
  }

  @Override
  public RefreshTokenServiceImpl get() {
    // The four providers are asked in argument order, left to right, and each one is asked again
    // on every call.
    return newInstance(applicationProvider.get(), okHttpConnectionsProvider.get(), okHttpClientProvider.get(), oauthConfigProvider.get());
  }

  public static RefreshTokenServiceImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OauthConfigProvider> oauthConfigProvider) {
    return new RefreshTokenServiceImpl_Factory(applicationProvider, okHttpConnectionsProvider, okHttpClientProvider, oauthConfigProvider);
  }

  /**
   * The argument order must match the RefreshTokenServiceImpl constructor, because values are
   * passed straight through without conversion.
   */
  public static RefreshTokenServiceImpl newInstance(Application application,
      OkHttpConnections okHttpConnections, OkHttpClient okHttpClient,
      OauthConfigProvider oauthConfigProvider) {
    return new RefreshTokenServiceImpl(application, okHttpConnections, okHttpClient, oauthConfigProvider);
  }
}
