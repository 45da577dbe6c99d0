/*
 * Builds an EulaTokenInterceptor whose only dependency is an AppStateManager, read from a Provider
 * on each get() call and passed to the constructor. Nothing is cached, so repeated get() calls
 * give distinct interceptors.
 */
package com.zenrivio.oauth.interceptor;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata: this binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EulaTokenInterceptor_Factory implements Factory<EulaTokenInterceptor> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public EulaTokenInterceptor_Factory(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public EulaTokenInterceptor get() {
    // A single Provider lookup per call; whether the AppStateManager is shared depends on how that
    // Provider is bound.
    return newInstance(appStateManagerProvider.get());
  }

  public static EulaTokenInterceptor_Factory create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new EulaTokenInterceptor_Factory(appStateManagerProvider);
  }

  public static EulaTokenInterceptor newInstance(AppStateManager appStateManager) {
    // Direct construction, so no null check is needed.
    return new EulaTokenInterceptor(appStateManager);
  }
}
