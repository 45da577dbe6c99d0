/*
 * Lets Dagger create ScanFragmentViewModel objects. It stores providers for the Application,
 * AppStateManager and FeatureManager that the view model's constructor needs. get() draws one
 * value from each, in that order, and newInstance builds the view model from them.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels;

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
public final class ScanFragmentViewModel_Factory implements Factory<ScanFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ScanFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public ScanFragmentViewModel get() {
    // The factory keeps no instance, so each request through this method runs the constructor
    // again.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static ScanFragmentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Equivalent to the public constructor, taking the providers in the same order.
    return new ScanFragmentViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static ScanFragmentViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    // Callers holding the three dependencies can use this directly without any provider.
    return new ScanFragmentViewModel(application, appStateManager, featureManager);
  }
}
