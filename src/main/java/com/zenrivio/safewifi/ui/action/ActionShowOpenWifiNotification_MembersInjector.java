/*
 * Fills the six dependency fields of an ActionShowOpenWifiNotification instance from six
 * javax.inject providers held by this injector. The providers are captured once, through the
 * constructor or the static create factory. Each injectMembers call asks every provider for a
 * value and hands it to one static setter per field. The setters write straight into the target's
 * fields, so those fields must be reachable from this package, and other injection code may call a
 * single setter to set one field alone. Nothing is cached between calls, so whether two injected
 * objects share a manager depends on how each provider is bound.
 */
package com.zenrivio.safewifi.ui.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;
import com.zenrivio.safewifi.ui.database.WifiDBManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionShowOpenWifiNotification_MembersInjector implements MembersInjector<ActionShowOpenWifiNotification> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<WifiDBManager> wifiDBManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  /**
   * Keeps the providers without calling them or checking them for null; a null provider only shows
   * up as a NullPointerException when injectMembers calls get on it.
   */
  public ActionShowOpenWifiNotification_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<WifiDBManager> wifiDBManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.wifiDBManagerProvider = wifiDBManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
  }

  /**
   * Returns the same object the constructor builds, typed as the MembersInjector interface, so
   * callers depend only on the interface.
   */
  public static MembersInjector<ActionShowOpenWifiNotification> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<WifiDBManager> wifiDBManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new ActionShowOpenWifiNotification_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider, wifiDBManagerProvider, permissionUtilsProvider, featureManagerProvider, trustedWifiDBManagerProvider);
  }

  /**
   * The annotation string names the target class and field in full, tying this setter to exactly
   * that field.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionShowOpenWifiNotification.appStateManager")
  public static void injectAppStateManager(ActionShowOpenWifiNotification instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionShowOpenWifiNotification.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ActionShowOpenWifiNotification instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionShowOpenWifiNotification.wifiDBManager")
  public static void injectWifiDBManager(ActionShowOpenWifiNotification instance,
      WifiDBManager wifiDBManager) {
    instance.wifiDBManager = wifiDBManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionShowOpenWifiNotification.mPermissionUtils")
  public static void injectMPermissionUtils(ActionShowOpenWifiNotification instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionShowOpenWifiNotification.mFeatureManager")
  public static void injectMFeatureManager(ActionShowOpenWifiNotification instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionShowOpenWifiNotification.mTrustedWifiDBManager")
  public static void injectMTrustedWifiDBManager(ActionShowOpenWifiNotification instance,
      TrustedWifiDBManager mTrustedWifiDBManager) {
    instance.mTrustedWifiDBManager = mTrustedWifiDBManager;
  }

  /**
   * Fields are set in a fixed order, appStateManager first and mTrustedWifiDBManager last. If a
   * provider's get throws, the fields before it stay set and the rest keep their previous values,
   * so a half-filled instance can result. A null instance throws NullPointerException at the first
   * assignment, after appStateManagerProvider's get has already run.
   */
  @Override
  public void injectMembers(ActionShowOpenWifiNotification instance) {
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectWifiDBManager(instance, wifiDBManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMTrustedWifiDBManager(instance, trustedWifiDBManagerProvider.get());
  }
}
