/*
 * Fills the three dependency fields of an already-built ActionAppUpgradeVPN through Dagger's
 * MembersInjector contract. One Provider per dependency is stored at construction. injectMembers
 * resolves each Provider and hands the value to the matching static inject method, which writes it
 * straight into the instance's field. Because these are plain field writes from this package, the
 * target fields on ActionAppUpgradeVPN cannot be private.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.VpnConnectionRulesManager;
import com.zenrivio.vpn.data.VpnDataManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionAppUpgradeVPN_MembersInjector implements MembersInjector<ActionAppUpgradeVPN> {
  /**
   * Stored unresolved; get() runs only inside injectMembers, so the binding behind the Provider
   * decides whether repeated injections share one VpnDataManager.
   */
  private final Provider<VpnDataManager> vpnDataManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider;

  public ActionAppUpgradeVPN_MembersInjector(
      Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    this.vpnDataManagerProvider = vpnDataManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.vpnConnectionRulesManagerProvider = vpnConnectionRulesManagerProvider;
  }

  public static MembersInjector<ActionAppUpgradeVPN> create(
      Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    // Same result as the constructor, returned under the MembersInjector interface type.
    return new ActionAppUpgradeVPN_MembersInjector(vpnDataManagerProvider, appStateManagerProvider, vpnConnectionRulesManagerProvider);
  }

  @Override
  public void injectMembers(ActionAppUpgradeVPN instance) {
    // Fields are set in this order: data manager, state manager, rules manager; if a later get()
    // throws, earlier fields remain assigned.
    injectVpnDataManager(instance, vpnDataManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectVpnConnectionRulesManager(instance, vpnConnectionRulesManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionAppUpgradeVPN.vpnDataManager")
  public static void injectVpnDataManager(ActionAppUpgradeVPN instance, VpnDataManager vpnDataManager) {
    // Writes whatever value is passed, null included, and overwrites any earlier value; being
    // static, it needs no injector instance.
    instance.vpnDataManager = vpnDataManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionAppUpgradeVPN.appStateManager")
  public static void injectAppStateManager(ActionAppUpgradeVPN instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionAppUpgradeVPN.vpnConnectionRulesManager")
  public static void injectVpnConnectionRulesManager(ActionAppUpgradeVPN instance,
      VpnConnectionRulesManager vpnConnectionRulesManager) {
    instance.vpnConnectionRulesManager = vpnConnectionRulesManager;
  }
}
