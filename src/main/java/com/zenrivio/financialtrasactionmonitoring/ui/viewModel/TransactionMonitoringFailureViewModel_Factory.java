/*
 * Produces TransactionMonitoringFailureViewModel objects for Dagger. A factory made through create
 * keeps two providers, and get() pulls an Application and an AppStateManager from them and
 * forwards both to newInstance, which calls the constructor.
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
public final class TransactionMonitoringFailureViewModel_Factory implements Factory<TransactionMonitoringFailureViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public TransactionMonitoringFailureViewModel get() {
    // Each call reads the providers again and builds a new view model, so nothing is shared
    // between calls unless a provider returns the same object.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public TransactionMonitoringFailureViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static TransactionMonitoringFailureViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new TransactionMonitoringFailureViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Builds the view model straight from ready values, with no providers involved.
   */
  public static TransactionMonitoringFailureViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new TransactionMonitoringFailureViewModel(application, appStateManager);
  }
}
