/*
 * Sets the upgradeManager field of a ClearMigratedData instance for Dagger. injectMembers pulls an
 * UpgradeManager from the single provider on each call and assigns it through
 * injectUpgradeManager. That method is static and public, so the field can also be set directly
 * without a provider.
 */
package com.android.mcafee.upgrade.action;

import com.android.mcafee.upgrade.repository.UpgradeManager;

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
public final class ClearMigratedData_MembersInjector implements MembersInjector<ClearMigratedData> {
  private final Provider<UpgradeManager> upgradeManagerProvider;

  public ClearMigratedData_MembersInjector(Provider<UpgradeManager> upgradeManagerProvider) {
    this.upgradeManagerProvider = upgradeManagerProvider;
  }

  public static MembersInjector<ClearMigratedData> create(
      Provider<UpgradeManager> upgradeManagerProvider) {
    return new ClearMigratedData_MembersInjector(upgradeManagerProvider);
  }

  @Override
  public void injectMembers(ClearMigratedData instance) {
    // The instance must already be constructed, since this only fills its field. The provider is
    // resolved again on every call.
    injectUpgradeManager(instance, upgradeManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.upgrade.action.ClearMigratedData.upgradeManager")
  public static void injectUpgradeManager(ClearMigratedData instance,
      UpgradeManager upgradeManager) {
    instance.upgradeManager = upgradeManager;
  }
}
