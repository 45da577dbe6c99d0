/*
 * Copies three dependencies into a DashboardProtectMoreDeviceCardBuilderImpl. The constructor or
 * create() stores one provider each for the ledger, app state and config managers. injectMembers
 * later calls get() on each provider and hands the value to a static setter that writes one field.
 * Nothing is fetched until injectMembers runs, and the fields are set in the order ledger, app
 * state, config. The setters write the target's fields directly, so those fields must be visible
 * from this package.
 */
package com.android.mcafee.usermanagement.dashboard.cards;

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
public final class DashboardProtectMoreDeviceCardBuilderImpl_MembersInjector implements MembersInjector<DashboardProtectMoreDeviceCardBuilderImpl> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Only stores the providers and asks none of them for a value, so building the injector creates
   * no managers.
   */
  public DashboardProtectMoreDeviceCardBuilderImpl_MembersInjector(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<DashboardProtectMoreDeviceCardBuilderImpl> create(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new DashboardProtectMoreDeviceCardBuilderImpl_MembersInjector(ledgerManagerProvider, appStateManagerProvider, configManagerProvider);
  }

  /**
   * Each call asks every provider again, so whether two instances share one manager depends on
   * each provider's own scope. A null from a provider is written into the field as is.
   */
  @Override
  public void injectMembers(DashboardProtectMoreDeviceCardBuilderImpl instance) {
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Static, so a caller can set this one field without an injector; the annotation records which
   * field it writes.
   */
  @InjectedFieldSignature("com.android.mcafee.usermanagement.dashboard.cards.DashboardProtectMoreDeviceCardBuilderImpl.mLedgerManager")
  public static void injectMLedgerManager(DashboardProtectMoreDeviceCardBuilderImpl instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.dashboard.cards.DashboardProtectMoreDeviceCardBuilderImpl.mAppStateManager")
  public static void injectMAppStateManager(DashboardProtectMoreDeviceCardBuilderImpl instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.dashboard.cards.DashboardProtectMoreDeviceCardBuilderImpl.mConfigManager")
  public static void injectMConfigManager(DashboardProtectMoreDeviceCardBuilderImpl instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
