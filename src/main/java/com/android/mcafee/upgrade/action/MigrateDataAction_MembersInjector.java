/*
 * Supplies the UpgradeManager dependency of a MigrateDataAction through field injection for
 * Dagger. The injector keeps one provider, passed in through its constructor or through create.
 * injectMembers resolves that provider and writes the result into the instance with
 * injectUpgradeManager.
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
public final class MigrateDataAction_MembersInjector implements MembersInjector<MigrateDataAction> {
  private final Provider<UpgradeManager> upgradeManagerProvider;

  public MigrateDataAction_MembersInjector(Provider<UpgradeManager> upgradeManagerProvider) {
    this.upgradeManagerProvider = upgradeManagerProvider;
  }

  public static MembersInjector<MigrateDataAction> create(
      Provider<UpgradeManager> upgradeManagerProvider) {
    return new MigrateDataAction_MembersInjector(upgradeManagerProvider);
  }

  @Override
  public void injectMembers(MigrateDataAction instance) {
    injectUpgradeManager(instance, upgradeManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.upgrade.action.MigrateDataAction.upgradeManager")
  public static void injectUpgradeManager(MigrateDataAction instance,
      UpgradeManager upgradeManager) {
    // The method makes no check, so whatever value is passed, null included, replaces the field's
    // earlier value.
    instance.upgradeManager = upgradeManager;
  }
}
