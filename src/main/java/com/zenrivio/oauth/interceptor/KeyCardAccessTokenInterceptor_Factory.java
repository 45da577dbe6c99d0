/*
 * Builds a KeyCardAccessTokenInterceptor from an AccessTokenProvider and an AppStateManager. Both
 * are read from Providers on each get() call and passed to the constructor in that order. Nothing
 * is cached, so every get() returns a new interceptor.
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
 * Unscoped binding, as the empty scope metadata shows.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyCardAccessTokenInterceptor_Factory implements Factory<KeyCardAccessTokenInterceptor> {
  /**
   * Holds a Provider of AccessTokenProvider; the field name omits a second Provider suffix, so
   * get() on it returns the token provider itself.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public KeyCardAccessTokenInterceptor_Factory(
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.accessTokenProvider = accessTokenProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public KeyCardAccessTokenInterceptor get() {
    // Token provider first, app state manager second, the order the constructor declares.
    return newInstance(accessTokenProvider.get(), appStateManagerProvider.get());
  }

  public static KeyCardAccessTokenInterceptor_Factory create(
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new KeyCardAccessTokenInterceptor_Factory(accessTokenProvider, appStateManagerProvider);
  }

  public static KeyCardAccessTokenInterceptor newInstance(AccessTokenProvider accessTokenProvider,
      AppStateManager appStateManager) {
    // Direct construction, so the result is never null.
    return new KeyCardAccessTokenInterceptor(accessTokenProvider, appStateManager);
  }
}
