/*
 * Builds DWSBreachCountScanProgressViewModel objects for dependency injection from an Application
 * provider and an AppStateManager provider. Both are stored at construction and read on each get
 * call.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class DWSBreachCountScanProgressViewModel_Factory implements Factory<DWSBreachCountScanProgressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public DWSBreachCountScanProgressViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Reads the Application and then the AppStateManager, and passes them to newInstance; a new view
   * model comes back every time.
   */
  @Override
  public DWSBreachCountScanProgressViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same two providers in the same order.
   */
  public static DWSBreachCountScanProgressViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new DWSBreachCountScanProgressViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Constructs the view model from plain values so callers need no providers.
   */
  public static DWSBreachCountScanProgressViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new DWSBreachCountScanProgressViewModel(application, appStateManager);
  }
}
