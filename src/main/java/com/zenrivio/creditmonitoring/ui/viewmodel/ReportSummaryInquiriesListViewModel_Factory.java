/*
 * Supplies ReportSummaryInquiriesListViewModel objects to Dagger from three providers: the
 * application, the feature manager and the app state manager. The constructor and create just keep
 * the providers, and they are resolved only inside get(). get() passes one value from each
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
public final class ReportSummaryInquiriesListViewModel_Factory implements Factory<ReportSummaryInquiriesListViewModel> {
  /**
   * Held unresolved, so each get() call reads the provider's current value rather than one fixed
   * when this factory was created.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ReportSummaryInquiriesListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ReportSummaryInquiriesListViewModel get() {
    // Every call queries all three providers again and returns a newly constructed view model, so
    // no two calls share an instance.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  public static ReportSummaryInquiriesListViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Wraps the providers without querying any of them.
    return new ReportSummaryInquiriesListViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Constructs the view model directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static ReportSummaryInquiriesListViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new ReportSummaryInquiriesListViewModel(application, featureManager, appStateManager);
  }
}
