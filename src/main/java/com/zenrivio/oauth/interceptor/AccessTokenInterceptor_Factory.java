/*
 * Builds an AccessTokenInterceptor by calling its constructor with an AccessTokenFactory and an
 * AppStateManager, both read from stored Providers on every get() call. No scope is recorded and
 * no instance is kept, so each get() creates a new interceptor.
 * AccessTokenProviderModule_ProvideAccessTokenInterceptorFactory produces the same type through a
 * module method instead.
 */
package com.zenrivio.oauth.interceptor;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenInterceptor_Factory implements Factory<AccessTokenInterceptor> {
  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AccessTokenInterceptor_Factory(
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    // Resolves the token factory first and the app state manager second, the order the constructor
    // expects.
    return newInstance(accessTokenFactoryProvider.get(), appStateManagerProvider.get());
  }

  public static AccessTokenInterceptor_Factory create(
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AccessTokenInterceptor_Factory(accessTokenFactoryProvider, appStateManagerProvider);
  }

  public static AccessTokenInterceptor newInstance(AccessTokenFactory accessTokenFactory,
      AppStateManager appStateManager) {
    // A constructor call cannot return null, so this path has no null check, unlike the
    // module-backed factories.
    return new AccessTokenInterceptor(accessTokenFactory, appStateManager);
  }
}
