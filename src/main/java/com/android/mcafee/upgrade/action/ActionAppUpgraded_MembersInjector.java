/*
 * Injects four fields of an ActionAppUpgraded object for Dagger: an AppStateManager, a
 * FeatureManager, a ConfigManager and a LedgerManager. The injector holds one provider per field.
 * injectMembers resolves each provider and hands the value to a matching static inject method,
 * which assigns the field directly on the instance. The inject methods are public and static, so a
 * single field can also be set by hand, for example in a test. Injection works on an object that
 * is already constructed, so the fields stay unset until injectMembers has run.
 */
package com.android.mcafee.upgrade.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;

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
public final class ActionAppUpgraded_MembersInjector implements MembersInjector<ActionAppUpgraded> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public ActionAppUpgraded_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  // This static entry point wraps the four providers in a new injector and returns it typed only
  // as the MembersInjector interface.
  public static MembersInjector<ActionAppUpgraded> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new ActionAppUpgraded_MembersInjector(appStateManagerProvider, featureManagerProvider, configManagerProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(ActionAppUpgraded instance) {
    // The fields are set one after another in this order. If a provider throws partway through,
    // the fields after it stay unassigned on the instance.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  // The annotation records the fully qualified field that this method writes.
  @InjectedFieldSignature("com.android.mcafee.upgrade.action.ActionAppUpgraded.configManager")
  public static void injectConfigManager(ActionAppUpgraded instance,
      ConfigManager configManager) {
    // The assignment replaces any earlier value, so calling injectMembers twice overwrites all
    // four fields.
    instance.configManager = configManager;
  }

  @InjectedFieldSignature("com.android.mcafee.upgrade.action.ActionAppUpgraded.featureManager")
  public static void injectFeatureManager(ActionAppUpgraded instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.upgrade.action.ActionAppUpgraded.mAppStateManager")
  public static void injectMAppStateManager(ActionAppUpgraded instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.upgrade.action.ActionAppUpgraded.mLedgerManager")
  public static void injectMLedgerManager(ActionAppUpgraded instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
