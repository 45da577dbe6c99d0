/*
 * Provides WifiSystemMoreInfoViewModel instances to Dagger. The factory captures providers for
 * Application, AppStateManager and FeatureManager. Each get() resolves them and hands the values
 * to newInstance, and create is a static shorthand for the constructor.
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
public final class WifiSystemMoreInfoViewModel_Factory implements Factory<WifiSystemMoreInfoViewModel> {
  /**
   * Each provider is stored as given with no null check; a null provider fails only when get()
   * dereferences it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public WifiSystemMoreInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public WifiSystemMoreInfoViewModel get() {
    // Builds a new view model per call; nothing is memoized in this factory.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static WifiSystemMoreInfoViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new WifiSystemMoreInfoViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static WifiSystemMoreInfoViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    // Static, so it can be called without a factory instance, for example when the three
    // dependencies are already at hand.
    return new WifiSystemMoreInfoViewModel(application, appStateManager, featureManager);
  }
}
