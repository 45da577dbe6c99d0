/*
 * Supplies TransactionMonitoringDashboardViewModel objects to Dagger. create stores an Application
 * provider and an AppStateManager provider, and get() reads both and forwards them to newInstance,
 * which calls the constructor.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel;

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
public final class TransactionMonitoringDashboardViewModel_Factory implements Factory<TransactionMonitoringDashboardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public TransactionMonitoringDashboardViewModel get() {
    // The providers are queried in constructor-argument order, and a new view model comes back
    // from every call, because newInstance does no caching.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public TransactionMonitoringDashboardViewModel_Factory(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static TransactionMonitoringDashboardViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new TransactionMonitoringDashboardViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * The static constructor shortcut lets callers build the view model without any providers.
   */
  public static TransactionMonitoringDashboardViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new TransactionMonitoringDashboardViewModel(application, appStateManager);
  }
}
