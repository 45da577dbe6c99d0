/*
 * Builds AllThreatResolvedViewModel instances for Dagger from three providers: the Application, an
 * AppStateManager and a FeatureManager. The providers are stored at construction. Each get() call
 * pulls one value from each provider and passes them to newInstance, which runs the view model's
 * constructor.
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
public final class AllThreatResolvedViewModel_Factory implements Factory<AllThreatResolvedViewModel> {
  /**
   * Held for the factory's lifetime; a null provider is not rejected here and only fails with a
   * NullPointerException when get() calls it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public AllThreatResolvedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public AllThreatResolvedViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order; if one
    // throws, no view model is built.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static AllThreatResolvedViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new AllThreatResolvedViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static AllThreatResolvedViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new AllThreatResolvedViewModel(application, appStateManager, featureManager);
  }
}
