/*
 * Creates TransactionMonitoringSettingBankAccountsListViewModel objects for Dagger. create stores
 * an Application provider and an AppStateManager provider, and get() resolves both and forwards
 * them through newInstance to the view model constructor.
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
public final class TransactionMonitoringSettingBankAccountsListViewModel_Factory implements Factory<TransactionMonitoringSettingBankAccountsListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public TransactionMonitoringSettingBankAccountsListViewModel get() {
    // Both dependencies are resolved at request time, and the result is always a new view model,
    // because newInstance has no cache.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public TransactionMonitoringSettingBankAccountsListViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static TransactionMonitoringSettingBankAccountsListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // The static entry point the Dagger graph uses; it only wraps the two providers and resolves
    // neither of them yet.
    return new TransactionMonitoringSettingBankAccountsListViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * The same construction as get() but with values already resolved, so it can be called without
   * any providers.
   */
  public static TransactionMonitoringSettingBankAccountsListViewModel newInstance(
      Application application, AppStateManager appStateManager) {
    return new TransactionMonitoringSettingBankAccountsListViewModel(application, appStateManager);
  }
}
