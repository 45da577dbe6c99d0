/*
 * Produces WifiScanInfoViewModel objects for the injection graph from providers of an Application,
 * an AppStateManager and a FeatureManager. The static create() and the public constructor are
 * equivalent ways to obtain a factory. get() then resolves the providers and hands the results to
 * newInstance, which calls the view model constructor.
 */
package com.zenrivio.safewifi.ui.viewmodel;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiScanInfoViewModel_Factory implements Factory<WifiScanInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public WifiScanInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public WifiScanInfoViewModel get() {
    // Every call resolves the three providers afresh and constructs a separate view model, so a
    // caller that needs one shared instance has to keep the result itself.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static WifiScanInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new WifiScanInfoViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  // Usable without any provider when the dependencies are already at hand.
  public static WifiScanInfoViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new WifiScanInfoViewModel(application, appStateManager, featureManager);
  }
}
