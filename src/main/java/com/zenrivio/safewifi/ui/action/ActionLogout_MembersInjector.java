/*
 * Wires four dependencies into an existing ActionLogout: a WifiDBManager, an AppStateManager, a
 * WifiSetupDBManager and a TrustedWifiDBManager, each into its own field. create() and the
 * constructor store four providers. injectMembers() asks each provider once and passes the value
 * to its static setter. The four setters are independent, so a caller holding ready objects can
 * set any subset of fields without the providers.
 */
package com.zenrivio.safewifi.ui.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safewifi.ui.database.WifiDBManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDBManager;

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
public final class ActionLogout_MembersInjector implements MembersInjector<ActionLogout> {
  private final Provider<WifiDBManager> wifiDBManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<WifiSetupDBManager> wifiSetupDBManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  // All four parameter types differ, so passing the providers in the wrong order fails to compile.
  public ActionLogout_MembersInjector(Provider<WifiDBManager> wifiDBManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<WifiSetupDBManager> wifiSetupDBManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    this.wifiDBManagerProvider = wifiDBManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.wifiSetupDBManagerProvider = wifiSetupDBManagerProvider;
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
  }

  public static MembersInjector<ActionLogout> create(
      Provider<WifiDBManager> wifiDBManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<WifiSetupDBManager> wifiSetupDBManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new ActionLogout_MembersInjector(wifiDBManagerProvider, appStateManagerProvider, wifiSetupDBManagerProvider, trustedWifiDBManagerProvider);
  }

  @Override
  public void injectMembers(ActionLogout instance) {
    // Fields are set in the order Wi-Fi DB, app state, setup DB, trusted DB. If a provider throws
    // partway, the fields set earlier stay set and the later ones keep their prior values. The
    // setters below are listed by name, and that listing does not change this order.
    injectWifiDBManager(instance, wifiDBManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectWifiSetupDBManager(instance, wifiSetupDBManagerProvider.get());
    injectTrustedWifiDBManager(instance, trustedWifiDBManagerProvider.get());
  }

  // The field, and so the setter, is named mAppStateManager, unlike the provider field
  // appStateManagerProvider.
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionLogout.mAppStateManager")
  public static void injectMAppStateManager(ActionLogout instance, AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionLogout.trustedWifiDBManager")
  public static void injectTrustedWifiDBManager(ActionLogout instance,
      TrustedWifiDBManager trustedWifiDBManager) {
    instance.trustedWifiDBManager = trustedWifiDBManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionLogout.wifiDBManager")
  public static void injectWifiDBManager(ActionLogout instance, WifiDBManager wifiDBManager) {
    instance.wifiDBManager = wifiDBManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionLogout.wifiSetupDBManager")
  public static void injectWifiSetupDBManager(ActionLogout instance,
      WifiSetupDBManager wifiSetupDBManager) {
    instance.wifiSetupDBManager = wifiSetupDBManager;
  }
}
