/*
 * Sets the single trustedWifiDBManager field of an ActionTrustedWifiRename instance from the one
 * provider stored by the constructor or by create. Each injectMembers call asks the provider
 * again, and the static setter can also be used alone. The value is assigned as returned, so a
 * null from the provider leaves the field null.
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
public final class ActionTrustedWifiRename_MembersInjector implements MembersInjector<ActionTrustedWifiRename> {
  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  public ActionTrustedWifiRename_MembersInjector(
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
  }

  public static MembersInjector<ActionTrustedWifiRename> create(
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new ActionTrustedWifiRename_MembersInjector(trustedWifiDBManagerProvider);
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionTrustedWifiRename.trustedWifiDBManager")
  public static void injectTrustedWifiDBManager(ActionTrustedWifiRename instance,
      TrustedWifiDBManager trustedWifiDBManager) {
    instance.trustedWifiDBManager = trustedWifiDBManager;
  }

  /**
   * A null instance throws NullPointerException only after the provider's get has run, because the
   * argument is evaluated before the assignment.
   */
  @Override
  public void injectMembers(ActionTrustedWifiRename instance) {
    injectTrustedWifiDBManager(instance, trustedWifiDBManagerProvider.get());
  }
}
