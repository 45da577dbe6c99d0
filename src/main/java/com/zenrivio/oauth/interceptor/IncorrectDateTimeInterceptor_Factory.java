/*
 * Builds an IncorrectDateTimeInterceptor that depends only on an AppStateManager. The manager is
 * fetched from the stored Provider on every get() call and passed to the constructor through
 * newInstance. No scope is recorded, so each get() makes a new interceptor.
 */
package com.zenrivio.oauth.interceptor;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty annotation records that this binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncorrectDateTimeInterceptor_Factory implements Factory<IncorrectDateTimeInterceptor> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public IncorrectDateTimeInterceptor_Factory(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public IncorrectDateTimeInterceptor get() {
    // Resolves the manager at call time rather than at construction, so the factory can exist
    // before its dependency is ready.
    return newInstance(appStateManagerProvider.get());
  }

  public static IncorrectDateTimeInterceptor_Factory create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new IncorrectDateTimeInterceptor_Factory(appStateManagerProvider);
  }

  public static IncorrectDateTimeInterceptor newInstance(AppStateManager appStateManager) {
    // A constructor call never yields null, so the result is returned unchecked.
    return new IncorrectDateTimeInterceptor(appStateManager);
  }
}
