/*
 * Builds NorthStarDWSBreachCountScanProgressViewModel objects for dependency injection. The two
 * providers given to the constructor or to create are stored. Each get call asks both providers
 * for a value and passes the values to newInstance, which calls the view model's constructor.
 */
package com.android.mcafee.identity.ui.north_star.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorthStarDWSBreachCountScanProgressViewModel_Factory implements Factory<NorthStarDWSBreachCountScanProgressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NorthStarDWSBreachCountScanProgressViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Fetches the Application before the AppStateManager on every call, so each call yields a new
   * view model; no instance is cached here.
   */
  @Override
  public NorthStarDWSBreachCountScanProgressViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static NorthStarDWSBreachCountScanProgressViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NorthStarDWSBreachCountScanProgressViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved.
   */
  public static NorthStarDWSBreachCountScanProgressViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new NorthStarDWSBreachCountScanProgressViewModel(application, appStateManager);
  }
}
