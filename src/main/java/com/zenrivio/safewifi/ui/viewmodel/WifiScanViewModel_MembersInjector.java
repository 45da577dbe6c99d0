/*
 * Assigns WifiScanViewModel's FeatureManager and TrustedWifiDBManager fields on an already
 * constructed instance. injectMembers resolves both providers and writes the fields in turn. The
 * two static methods each write a single field from a ready value, which is how
 * WifiScanViewModel_Factory uses them right after construction.
 */
package com.zenrivio.safewifi.ui.viewmodel;

import com.android.mcafee.features.FeatureManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiScanViewModel_MembersInjector implements MembersInjector<WifiScanViewModel> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  public WifiScanViewModel_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
  }

  public static MembersInjector<WifiScanViewModel> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new WifiScanViewModel_MembersInjector(featureManagerProvider, trustedWifiDBManagerProvider);
  }

  @Override
  public void injectMembers(WifiScanViewModel instance) {
    // The feature manager is set first, then the DB manager; if the second provider throws, the
    // instance is left with only the first field injected.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectTrustWifiDBManager(instance, trustedWifiDBManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.viewmodel.WifiScanViewModel.mFeatureManager")
  public static void injectMFeatureManager(WifiScanViewModel instance,
      FeatureManager mFeatureManager) {
    // This writes the field directly from another class in the same package, so the target field
    // must not be private; renaming it or making it private breaks this line.
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.viewmodel.WifiScanViewModel.trustWifiDBManager")
  public static void injectTrustWifiDBManager(WifiScanViewModel instance,
      TrustedWifiDBManager trustWifiDBManager) {
    instance.trustWifiDBManager = trustWifiDBManager;
  }
}
