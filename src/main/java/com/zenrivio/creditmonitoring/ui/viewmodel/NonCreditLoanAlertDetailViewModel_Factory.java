/*
 * Supplies NonCreditLoanAlertDetailViewModel objects from two Providers, one for the Application
 * and one for AppStateManager. get resolves both and passes them to newInstance, which constructs
 * a new view model each time.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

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
public final class NonCreditLoanAlertDetailViewModel_Factory implements Factory<NonCreditLoanAlertDetailViewModel> {
  /**
   * Both provider fields are final and are read only in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NonCreditLoanAlertDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // No validation is done; a null provider fails only when get runs.
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public NonCreditLoanAlertDetailViewModel get() {
    // Application is resolved before AppStateManager on every call.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static NonCreditLoanAlertDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NonCreditLoanAlertDetailViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Builds the view model from already resolved values, skipping the providers.
   */
  public static NonCreditLoanAlertDetailViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new NonCreditLoanAlertDetailViewModel(application, appStateManager);
  }
}
