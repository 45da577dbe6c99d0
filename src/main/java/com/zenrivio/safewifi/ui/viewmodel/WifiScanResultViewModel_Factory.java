/*
 * Supplies WifiScanResultViewModel objects to the injection graph from four providers: an
 * Application, an AppStateManager, a FeatureManager and an AppLocalStateManager. The factory only
 * stores the providers. Each get() call resolves all four and passes them through newInstance into
 * the view model constructor, so one factory can produce any number of independent view models.
 */
package com.zenrivio.safewifi.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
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
public final class WifiScanResultViewModel_Factory implements Factory<WifiScanResultViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Adding or removing a constructor parameter of the view model needs a matching provider field,
  // constructor argument and get() argument here, each in the same position.
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public WifiScanResultViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public WifiScanResultViewModel get() {
    // Resolves the four providers in the order newInstance expects and returns a fresh view model
    // each time.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), appLocalStateManagerProvider.get());
  }

  public static WifiScanResultViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new WifiScanResultViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, appLocalStateManagerProvider);
  }

  // Builds a view model from already resolved dependencies without going through any provider.
  public static WifiScanResultViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      AppLocalStateManager appLocalStateManager) {
    return new WifiScanResultViewModel(application, appStateManager, featureManager, appLocalStateManager);
  }
}
