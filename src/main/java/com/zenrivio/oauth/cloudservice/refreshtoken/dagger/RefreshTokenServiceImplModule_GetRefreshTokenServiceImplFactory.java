/*
 * Supplies a RefreshTokenServiceImpl by calling getRefreshTokenServiceImpl on a
 * RefreshTokenServiceImplModule object instead of calling a constructor directly. The factory
 * stores the module and providers for the Application, OkHttpConnections, OkHttpClient and
 * OauthConfigProvider. get() resolves all four providers and hands them, with the module, to the
 * static getRefreshTokenServiceImpl helper. That helper rejects a null result from the module, so
 * a module method that returns null fails at injection time and does not pass null on to callers.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenServiceImpl;
import com.zenrivio.oauth.providers.OauthConfigProvider;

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
public final class RefreshTokenServiceImplModule_GetRefreshTokenServiceImplFactory implements Factory<RefreshTokenServiceImpl> {
  /**
   * This module object does the actual construction, and every get() call goes through the same
   * module instance.
   */
  private final RefreshTokenServiceImplModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OauthConfigProvider> oauthConfigProvider;

  public RefreshTokenServiceImplModule_GetRefreshTokenServiceImplFactory(
      RefreshTokenServiceImplModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OauthConfigProvider> oauthConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.oauthConfigProvider = oauthConfigProvider;
  }

  @Override
  public RefreshTokenServiceImpl get() {
    // The providers are asked in parameter order each time, so the module receives freshly
    // resolved values on every call.
    return getRefreshTokenServiceImpl(module, applicationProvider.get(), okHttpConnectionsProvider.get(), okHttpClientProvider.get(), oauthConfigProvider.get());
  }

  public static RefreshTokenServiceImplModule_GetRefreshTokenServiceImplFactory create(
      RefreshTokenServiceImplModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OauthConfigProvider> oauthConfigProvider) {
    return new RefreshTokenServiceImplModule_GetRefreshTokenServiceImplFactory(module, applicationProvider, okHttpConnectionsProvider, okHttpClientProvider, oauthConfigProvider);
  }

  public static RefreshTokenServiceImpl getRefreshTokenServiceImpl(
      RefreshTokenServiceImplModule instance, Application application,
      OkHttpConnections okHttpConnections, OkHttpClient okHttpClient,
      OauthConfigProvider oauthConfigProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // injector never hands out a null service.
    return Preconditions.checkNotNullFromProvides(instance.getRefreshTokenServiceImpl(application, okHttpConnections, okHttpClient, oauthConfigProvider));
  }
}
