/*
 * Populates six fields of an existing ActionSecureWifiConnect: two state managers, a
 * WifiDBManager, a PermissionUtils, a FeatureManager and a TrustedWifiDBManager. Six providers are
 * held from create() or the constructor. injectMembers() draws one value from each, in constructor
 * order, and passes it to the matching static setter. Each setter writes one field and can be used
 * alone, so the object can also be filled by hand. Field names do not all follow the provider
 * names; for example, the TrustedWifiDBManager lands in trustedDBManager.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionSecureWifiConnect_MembersInjector implements MembersInjector<ActionSecureWifiConnect> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<WifiDBManager> wifiDBManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  // The six parameter types are all distinct, so a call to this constructor or to create() with
  // the providers out of order does not compile.
  public ActionSecureWifiConnect_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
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

  public static MembersInjector<ActionSecureWifiConnect> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<WifiDBManager> wifiDBManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new ActionSecureWifiConnect_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider, wifiDBManagerProvider, permissionUtilsProvider, featureManagerProvider, trustedWifiDBManagerProvider);
  }

  @Override
  public void injectMembers(ActionSecureWifiConnect instance) {
    // Values are fetched and written one at a time, and a provider that throws stops injection
    // there. Earlier fields stay set and later ones are untouched. For example, a failure in the
    // fourth call leaves mPermissionUtils, mFeatureManager and trustedDBManager unchanged.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectWifiDBManager(instance, wifiDBManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    // This setter is injectTrustedDBManager, not injectTrustedWifiDBManager as in the other
    // injectors, because the setter and its annotation follow the field name trustedDBManager.
    injectTrustedDBManager(instance, trustedWifiDBManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSecureWifiConnect.appStateManager")
  public static void injectAppStateManager(ActionSecureWifiConnect instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSecureWifiConnect.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ActionSecureWifiConnect instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSecureWifiConnect.mFeatureManager")
  public static void injectMFeatureManager(ActionSecureWifiConnect instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSecureWifiConnect.mPermissionUtils")
  public static void injectMPermissionUtils(ActionSecureWifiConnect instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSecureWifiConnect.trustedDBManager")
  public static void injectTrustedDBManager(ActionSecureWifiConnect instance,
      TrustedWifiDBManager trustedDBManager) {
    instance.trustedDBManager = trustedDBManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSecureWifiConnect.wifiDBManager")
  public static void injectWifiDBManager(ActionSecureWifiConnect instance,
      WifiDBManager wifiDBManager) {
    instance.wifiDBManager = wifiDBManager;
  }
}
