/*
 * Supplies ReportSummaryAccountsViewModel objects to Dagger from three providers: the application,
 * the feature manager and the app state manager. The constructor and create only store the
 * providers, and nothing is resolved until get(). get() then draws one value from each provider
 * and hands them, in that fixed order, to newInstance.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportSummaryAccountsViewModel_Factory implements Factory<ReportSummaryAccountsViewModel> {
  /**
   * Kept as a provider rather than a value, so every get() call reads whatever the provider
   * supplies at that moment instead of a value captured when the factory was built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ReportSummaryAccountsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ReportSummaryAccountsViewModel get() {
    // Every call queries all three providers again and builds a new view model, so two calls never
    // return the same object.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  public static ReportSummaryAccountsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Only wraps the providers; none of them is queried here.
    return new ReportSummaryAccountsViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, without
   * going through providers.
   */
  public static ReportSummaryAccountsViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new ReportSummaryAccountsViewModel(application, featureManager, appStateManager);
  }
}
