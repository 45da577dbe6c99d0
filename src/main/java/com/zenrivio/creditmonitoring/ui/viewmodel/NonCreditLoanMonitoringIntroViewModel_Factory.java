/*
 * Creates NonCreditLoanMonitoringIntroViewModel objects from an Application Provider and an
 * AppStateManager Provider. The providers are stored at construction, and each get resolves both
 * and calls newInstance, so every get returns a new view model.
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
public final class NonCreditLoanMonitoringIntroViewModel_Factory implements Factory<NonCreditLoanMonitoringIntroViewModel> {
  /**
   * Set once by the constructor and read only by get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NonCreditLoanMonitoringIntroViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Stored without checks; a null provider shows up as a NullPointerException in get.
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public NonCreditLoanMonitoringIntroViewModel get() {
    // Both providers are asked again on each call, Application first.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static NonCreditLoanMonitoringIntroViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NonCreditLoanMonitoringIntroViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Direct construction from resolved dependencies, in constructor order.
   */
  public static NonCreditLoanMonitoringIntroViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new NonCreditLoanMonitoringIntroViewModel(application, appStateManager);
  }
}
