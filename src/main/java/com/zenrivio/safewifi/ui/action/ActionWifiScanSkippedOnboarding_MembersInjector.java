/*
 * Fills four fields of an ActionWifiScanSkippedOnboarding instance from providers held since
 * construction: two state managers, a setup database manager and a feature manager. injectMembers
 * calls each provider's get once per call and passes the value to the matching static setter. Each
 * setter assigns its field directly, so the target's fields need package access, and any setter
 * can be called on its own. No value is checked or kept here, so a null from a provider is stored
 * as null.
 */
package com.zenrivio.safewifi.ui.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionWifiScanSkippedOnboarding_MembersInjector implements MembersInjector<ActionWifiScanSkippedOnboarding> {
  private final Provider<AppStateManager> appStateManagerProvider;
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;
  private final Provider<WifiSetupDBManager> wifiSetupDBManagerProvider;
  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Only stores the four providers. None is called until injectMembers runs, so a wrong or null
   * provider fails there and not here.
   */
  public ActionWifiScanSkippedOnboarding_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<WifiSetupDBManager> wifiSetupDBManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.wifiSetupDBManagerProvider = wifiSetupDBManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Each parameter has its own
   * Provider type, so passing two providers in swapped positions would not compile.
   */
  public static MembersInjector<ActionWifiScanSkippedOnboarding> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<WifiSetupDBManager> wifiSetupDBManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ActionWifiScanSkippedOnboarding_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider, wifiSetupDBManagerProvider, featureManagerProvider);
  }

  /**
   * Assigns without any check, replacing whatever appStateManager held before.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionWifiScanSkippedOnboarding.appStateManager")
  public static void injectAppStateManager(ActionWifiScanSkippedOnboarding instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionWifiScanSkippedOnboarding.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ActionWifiScanSkippedOnboarding instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionWifiScanSkippedOnboarding.wifiSetupDBManager")
  public static void injectWifiSetupDBManager(ActionWifiScanSkippedOnboarding instance,
      WifiSetupDBManager wifiSetupDBManager) {
    instance.wifiSetupDBManager = wifiSetupDBManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionWifiScanSkippedOnboarding.mFeatureManager")
  public static void injectMFeatureManager(ActionWifiScanSkippedOnboarding instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * Order matters only on failure. The four providers are called in turn, so an exception from the
   * third, wifiSetupDBManagerProvider, leaves appStateManager and mAppLocalStateManager already
   * set while wifiSetupDBManager and mFeatureManager stay unchanged.
   */
  @Override
  public void injectMembers(ActionWifiScanSkippedOnboarding instance) {
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectWifiSetupDBManager(instance, wifiSetupDBManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }
}
