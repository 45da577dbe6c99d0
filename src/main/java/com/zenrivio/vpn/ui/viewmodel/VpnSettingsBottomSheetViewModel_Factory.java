/*
 * Creates VpnSettingsBottomSheetViewModel objects, passing all three dependencies (Application,
 * AppStateManager and FeatureManager) to the constructor. VpnInfoViewModel_Factory sets its
 * FeatureManager on a field after construction, but this factory passes it to the constructor, so
 * it is available while the constructor runs.
 */
package com.zenrivio.vpn.ui.viewmodel;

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
public final class VpnSettingsBottomSheetViewModel_Factory implements Factory<VpnSettingsBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VpnSettingsBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VpnSettingsBottomSheetViewModel get() {
    // Resolves the three Providers left to right on each call and returns a new view model;
    // nothing is cached.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  /**
   * Parameter order matches the constructor's; swapping the two manager Providers would not
   * compile, since their types differ.
   */
  public static VpnSettingsBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnSettingsBottomSheetViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static VpnSettingsBottomSheetViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new VpnSettingsBottomSheetViewModel(application, appStateManager, featureManager);
  }
}
