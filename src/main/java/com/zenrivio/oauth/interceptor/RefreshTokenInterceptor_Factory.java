/*
 * Builds a RefreshTokenInterceptor from an AccessTokenProvider and an AppStateManager. It has the
 * same shape as the key-card interceptor factory: both values come from Providers on each get()
 * call and go straight to the constructor. No scope is recorded, so every get() produces a
 * separate interceptor.
 */
package com.zenrivio.oauth.interceptor;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.tokenproviders.AccessTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshTokenInterceptor_Factory implements Factory<RefreshTokenInterceptor> {
  /**
   * A Provider of AccessTokenProvider; calling get() on this field yields the token provider.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public RefreshTokenInterceptor_Factory(
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.accessTokenProvider = accessTokenProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public RefreshTokenInterceptor get() {
    // Resolves the token provider before the app state manager, following the constructor's
    // parameter order.
    return newInstance(accessTokenProvider.get(), appStateManagerProvider.get());
  }

  public static RefreshTokenInterceptor_Factory create(
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new RefreshTokenInterceptor_Factory(accessTokenProvider, appStateManagerProvider);
  }

  public static RefreshTokenInterceptor newInstance(AccessTokenProvider accessTokenProvider,
      AppStateManager appStateManager) {
    // A constructor call cannot produce null, so no check follows.
    return new RefreshTokenInterceptor(accessTokenProvider, appStateManager);
  }
}
