/*
 * Builds TransactionMonitoringAllAccountsListViewModel objects for Dagger. The generated graph
 * calls create with two providers, and each get() reads one Application and one AppStateManager
 * from them and passes both to newInstance, which runs the view model constructor.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so the factory has no scope and the providers carry no
 * qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionMonitoringAllAccountsListViewModel_Factory implements Factory<TransactionMonitoringAllAccountsListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public TransactionMonitoringAllAccountsListViewModel get() {
    // Both providers are read again on every call, and newInstance always uses new, so each get()
    // returns a fresh view model.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public TransactionMonitoringAllAccountsListViewModel_Factory(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static TransactionMonitoringAllAccountsListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new TransactionMonitoringAllAccountsListViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Callable without a factory, for example in tests, when the two arguments are already at hand.
   */
  public static TransactionMonitoringAllAccountsListViewModel newInstance(
      Application application, AppStateManager appStateManager) {
    return new TransactionMonitoringAllAccountsListViewModel(application, appStateManager);
  }
}
