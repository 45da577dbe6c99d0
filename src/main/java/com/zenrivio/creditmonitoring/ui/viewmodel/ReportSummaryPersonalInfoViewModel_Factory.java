/*
 * Supplies ReportSummaryPersonalInfoViewModel objects to Dagger from three providers: the
 * application, the feature manager and the app state manager. The constructor and create only
 * record the providers, and resolution waits until get(). get() hands one value from each provider
 * to newInstance in that fixed order.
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
public final class ReportSummaryPersonalInfoViewModel_Factory implements Factory<ReportSummaryPersonalInfoViewModel> {
  /**
   * Kept as a provider, so each get() call picks up whatever the provider returns at that time
   * rather than a value captured at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ReportSummaryPersonalInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ReportSummaryPersonalInfoViewModel get() {
    // All three providers are queried on every call, and a fresh view model results each time, so
    // repeated calls never return the same object.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  public static ReportSummaryPersonalInfoViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Only stores the providers; none is resolved here.
    return new ReportSummaryPersonalInfoViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Builds the view model from already-available dependencies, skipping the providers entirely.
   */
  public static ReportSummaryPersonalInfoViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new ReportSummaryPersonalInfoViewModel(application, featureManager, appStateManager);
  }
}
