/*
 * Supplies ReportSummaryPublicRecordsViewModel objects to Dagger from three providers: the
 * application, the feature manager and the app state manager. The constructor and create just keep
 * the providers, and they are resolved only when get() runs. get() passes one value from each
 * provider to newInstance in that order.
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
public final class ReportSummaryPublicRecordsViewModel_Factory implements Factory<ReportSummaryPublicRecordsViewModel> {
  /**
   * Left unresolved, so every get() call obtains the provider's current value instead of one fixed
   * when the factory was built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ReportSummaryPublicRecordsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ReportSummaryPublicRecordsViewModel get() {
    // Each call queries the three providers anew and constructs a new view model, so no instance
    // is ever shared between calls.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  public static ReportSummaryPublicRecordsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Wraps the providers without touching their values.
    return new ReportSummaryPublicRecordsViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Constructs the view model from dependencies the caller already has, without going through any
   * provider.
   */
  public static ReportSummaryPublicRecordsViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new ReportSummaryPublicRecordsViewModel(application, featureManager, appStateManager);
  }
}
