/*
 * Creates TransactionMonitoringFaqViewModel objects for Dagger. The factory keeps an Application
 * provider and an AppStateManager provider, and get() reads both and hands them to newInstance,
 * which calls the view model constructor.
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
public final class TransactionMonitoringFaqViewModel_Factory implements Factory<TransactionMonitoringFaqViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public TransactionMonitoringFaqViewModel get() {
    // Because the providers are read on every call and newInstance always uses new, repeated get()
    // calls never return the same view model.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public TransactionMonitoringFaqViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static TransactionMonitoringFaqViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new TransactionMonitoringFaqViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * A direct path to the constructor that bypasses the providers, for callers that already hold
   * both values.
   */
  public static TransactionMonitoringFaqViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new TransactionMonitoringFaqViewModel(application, appStateManager);
  }
}
