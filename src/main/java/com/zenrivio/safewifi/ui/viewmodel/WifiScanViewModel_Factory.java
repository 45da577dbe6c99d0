/*
 * Builds WifiScanViewModel objects in two stages. The Application and AppStateManager go through
 * the constructor. A FeatureManager and a TrustedWifiDBManager are then written into the new
 * object's fields through WifiScanViewModel_MembersInjector. All four come from providers stored
 * at construction and resolved on each get() call.
 */
package com.zenrivio.safewifi.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;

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
public final class WifiScanViewModel_Factory implements Factory<WifiScanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  public WifiScanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
  }

  @Override
  public WifiScanViewModel get() {
    // Only the two constructor dependencies are passed here, and the view model's constructor runs
    // before either injected field is assigned, so it cannot use their injected values.
    WifiScanViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    // Field injection has to follow construction. Both fields are set before the instance is
    // returned, so callers of get() receive them already assigned.
    WifiScanViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    WifiScanViewModel_MembersInjector.injectTrustWifiDBManager(instance, trustedWifiDBManagerProvider.get());
    return instance;
  }

  public static WifiScanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new WifiScanViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, trustedWifiDBManagerProvider);
  }

  // Unlike get(), this returns a view model whose FeatureManager and TrustedWifiDBManager fields
  // have not been injected; a caller wanting them set has to do it, for example through
  // WifiScanViewModel_MembersInjector.
  public static WifiScanViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new WifiScanViewModel(application, appStateManager);
  }
}
