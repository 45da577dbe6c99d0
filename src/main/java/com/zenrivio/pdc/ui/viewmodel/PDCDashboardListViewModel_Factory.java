/*
 * Builds PDCDashboardListViewModel instances for Dagger. Three providers are kept, and each get
 * call reads all of them once and passes Application, AppStateManager and PDCManager, in that
 * order, to the view model's constructor through newInstance.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PDCDashboardListViewModel_Factory implements Factory<PDCDashboardListViewModel> {
  /**
   * Kept for the factory's lifetime; the values are fetched only in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  public PDCDashboardListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
  }

  @Override
  public PDCDashboardListViewModel get() {
    // A new view model is built on each call, and any throwing provider stops it before
    // construction.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), pdcManagerProvider.get());
  }

  public static PDCDashboardListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider) {
    // Same as calling the constructor; the argument order must match the field order.
    return new PDCDashboardListViewModel_Factory(applicationProvider, appStateManagerProvider, pdcManagerProvider);
  }

  public static PDCDashboardListViewModel newInstance(Application application,
      AppStateManager appStateManager, PDCManager pdcManager) {
    // Constructor injection only; no fields are set afterwards.
    return new PDCDashboardListViewModel(application, appStateManager, pdcManager);
  }
}
