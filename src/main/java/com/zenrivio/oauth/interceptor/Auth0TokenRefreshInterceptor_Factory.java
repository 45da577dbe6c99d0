/*
 * Builds an Auth0TokenRefreshInterceptor from an AuthOManager and an AppStateManager taken from
 * Providers at each get() call. The static newInstance calls the constructor directly, and nothing
 * is cached, so every get() yields a separate interceptor.
 */
package com.zenrivio.oauth.interceptor;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.auth0.AuthOManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks this binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Auth0TokenRefreshInterceptor_Factory implements Factory<Auth0TokenRefreshInterceptor> {
  private final Provider<AuthOManager> authOManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public Auth0TokenRefreshInterceptor_Factory(
      Provider<AuthOManager> authOManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.authOManagerProvider = authOManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public Auth0TokenRefreshInterceptor get() {
    // The manager is resolved before the app state manager, following the constructor's parameter
    // order.
    return newInstance(authOManagerProvider.get(), appStateManagerProvider.get());
  }

  public static Auth0TokenRefreshInterceptor_Factory create(
      Provider<AuthOManager> authOManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Only stores the Providers; no dependency is resolved until get() runs.
    return new Auth0TokenRefreshInterceptor_Factory(authOManagerProvider, appStateManagerProvider);
  }

  public static Auth0TokenRefreshInterceptor newInstance(AuthOManager authOManager,
      AppStateManager appStateManager) {
    // A constructor call, so the result is never null and needs no check.
    return new Auth0TokenRefreshInterceptor(authOManager, appStateManager);
  }
}
