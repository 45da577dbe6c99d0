/*
 * Builds Auth0CustomClaimsManager objects for Dagger from the Application, an OkHttpClient,
 * AppStateManager, OauthConfigProvider and OkHttpConnections. create stores the module and the
 * five providers once. get resolves the providers and hands them to the static
 * provideCustomClaimsManager, which calls the module method on the held module and checks the
 * result for null. No scope is recorded, so each get builds a new manager and fetches every
 * dependency again, including the OkHttpClient.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManager;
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
public final class Auth0CustomClaimsModule_ProvideCustomClaimsManagerFactory implements Factory<Auth0CustomClaimsManager> {
  private final Auth0CustomClaimsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * This field holds a Provider of OauthConfigProvider, so calling get on it returns the config
   * object itself, not another provider. That config object is what the module method receives.
   */
  private final Provider<OauthConfigProvider> oauthConfigProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  public Auth0CustomClaimsModule_ProvideCustomClaimsManagerFactory(
      Auth0CustomClaimsModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OauthConfigProvider> oauthConfigProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.oauthConfigProvider = oauthConfigProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
  }

  @Override
  public Auth0CustomClaimsManager get() {
    // The arguments are evaluated left to right: Application, OkHttpClient, AppStateManager,
    // OauthConfigProvider, then OkHttpConnections. A throwing provider stops the call before any
    // later provider is asked or the module runs.
    return provideCustomClaimsManager(module, applicationProvider.get(), okHttpClientProvider.get(), appStateManagerProvider.get(), oauthConfigProvider.get(), okHttpConnectionsProvider.get());
  }

  public static Auth0CustomClaimsModule_ProvideCustomClaimsManagerFactory create(
      Auth0CustomClaimsModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OauthConfigProvider> oauthConfigProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    return new Auth0CustomClaimsModule_ProvideCustomClaimsManagerFactory(module, applicationProvider, okHttpClientProvider, appStateManagerProvider, oauthConfigProvider, okHttpConnectionsProvider);
  }

  public static Auth0CustomClaimsManager provideCustomClaimsManager(Auth0CustomClaimsModule instance,
      Application application, OkHttpClient okHttpClient, AppStateManager appStateManager,
      OauthConfigProvider oauthConfig, OkHttpConnections okHttpConnections) {
    // A null manager from the module method ends in a NullPointerException here, so consumers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomClaimsManager(application, okHttpClient, appStateManager, oauthConfig, okHttpConnections));
  }
}
