/*
 * Builds an EulaAccessTokenInterceptor from an EulaTokenService and an AppStateManager. Both are
 * read from Providers each time get() runs, then passed straight to the constructor through
 * newInstance. With no scope recorded and nothing cached, every get() returns a new interceptor
 * that shares only whatever instances its Providers hand back.
 */
package com.zenrivio.oauth.interceptor;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: the empty annotation means no caching is implied for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EulaAccessTokenInterceptor_Factory implements Factory<EulaAccessTokenInterceptor> {
  private final Provider<EulaTokenService> eulaTokenServiceProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public EulaAccessTokenInterceptor_Factory(
      Provider<EulaTokenService> eulaTokenServiceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.eulaTokenServiceProvider = eulaTokenServiceProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public EulaAccessTokenInterceptor get() {
    // The service is resolved before the app state manager, matching the constructor signature.
    return newInstance(eulaTokenServiceProvider.get(), appStateManagerProvider.get());
  }

  public static EulaAccessTokenInterceptor_Factory create(
      Provider<EulaTokenService> eulaTokenServiceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Wraps the Providers without calling them, so they may be bound later in the graph.
    return new EulaAccessTokenInterceptor_Factory(eulaTokenServiceProvider, appStateManagerProvider);
  }

  public static EulaAccessTokenInterceptor newInstance(EulaTokenService eulaTokenService,
      AppStateManager appStateManager) {
    // Direct constructor call; the result cannot be null.
    return new EulaAccessTokenInterceptor(eulaTokenService, appStateManager);
  }
}
