/*
 * Supplies TransactionMonitoringFastLinksViewModel objects to Dagger. Two providers are stored at
 * construction, and each get() resolves an Application and an AppStateManager through them and
 * passes both to newInstance, which calls the constructor.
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
public final class TransactionMonitoringFastLinksViewModel_Factory implements Factory<TransactionMonitoringFastLinksViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public TransactionMonitoringFastLinksViewModel get() {
    // Providers are consulted lazily, here rather than in the constructor, so their values are
    // resolved only when a view model is actually requested.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public TransactionMonitoringFastLinksViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static TransactionMonitoringFastLinksViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new TransactionMonitoringFastLinksViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * A plain constructor call that takes resolved values instead of providers.
   */
  public static TransactionMonitoringFastLinksViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new TransactionMonitoringFastLinksViewModel(application, appStateManager);
  }
}
