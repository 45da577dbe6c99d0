/*
 * Builds TrialExpiredViewModel instances by pulling an Application, an AppStateManager and an
 * AuthOManager from stored providers and passing them to the view model's constructor. get
 * resolves all three providers on every call and delegates to newInstance, so each call returns a
 * new view model. newInstance can also be called directly with objects already in hand.
 */
package com.android.mcafee.ui.dashboard.subscription;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.auth0.AuthOManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, and get does no caching of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrialExpiredViewModel_Factory implements Factory<TrialExpiredViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AuthOManager> authOManagerProvider;

  public TrialExpiredViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AuthOManager> authOManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.authOManagerProvider = authOManagerProvider;
  }

  @Override
  public TrialExpiredViewModel get() {
    // The providers are resolved left to right in constructor parameter order. An exception from
    // any of them aborts creation before the constructor runs.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), authOManagerProvider.get());
  }

  public static TrialExpiredViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AuthOManager> authOManagerProvider) {
    return new TrialExpiredViewModel_Factory(applicationProvider, appStateManagerProvider, authOManagerProvider);
  }

  public static TrialExpiredViewModel newInstance(Application application,
      AppStateManager appStateManager, AuthOManager authOManager) {
    return new TrialExpiredViewModel(application, appStateManager, authOManager);
  }
}
