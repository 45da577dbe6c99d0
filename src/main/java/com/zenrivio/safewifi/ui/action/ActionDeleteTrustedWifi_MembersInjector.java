/*
 * Fills the trustedWifiDBManager field of an existing ActionDeleteTrustedWifi with a
 * TrustedWifiDBManager from the provider kept by create() or the constructor. injectMembers() asks
 * the provider each time it runs. The static injectTrustedWifiDBManager() sets the field from a
 * value the caller already holds, without the provider.
 */
package com.zenrivio.safewifi.ui.action;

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
public final class ActionDeleteTrustedWifi_MembersInjector implements MembersInjector<ActionDeleteTrustedWifi> {
  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  public ActionDeleteTrustedWifi_MembersInjector(
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
  }

  public static MembersInjector<ActionDeleteTrustedWifi> create(
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new ActionDeleteTrustedWifi_MembersInjector(trustedWifiDBManagerProvider);
  }

  @Override
  public void injectMembers(ActionDeleteTrustedWifi instance) {
    injectTrustedWifiDBManager(instance, trustedWifiDBManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionDeleteTrustedWifi.trustedWifiDBManager")
  public static void injectTrustedWifiDBManager(ActionDeleteTrustedWifi instance,
      TrustedWifiDBManager trustedWifiDBManager) {
    // Plain assignment replaces any earlier value, so after two injections the second manager is
    // the one kept.
    instance.trustedWifiDBManager = trustedWifiDBManager;
  }
}
