/*
 * Fills the VpnDataManager, AppStateManager and VpnConnectionRulesManager fields of an existing
 * ActionRestartVPN. The three Providers are kept unresolved from construction. Each injectMembers
 * call resolves them and routes every value through its own static inject method. Those methods
 * write the fields directly from this package, so the target fields cannot be private.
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
public final class ActionRestartVPN_MembersInjector implements MembersInjector<ActionRestartVPN> {
  private final Provider<VpnDataManager> vpnDataManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Resolved only during injection, never in the constructor, so building the injector does not
   * create a rules manager.
   */
  private final Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider;

  public ActionRestartVPN_MembersInjector(Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    this.vpnDataManagerProvider = vpnDataManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.vpnConnectionRulesManagerProvider = vpnConnectionRulesManagerProvider;
  }

  public static MembersInjector<ActionRestartVPN> create(
      Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    // Parameters go through in the constructor's order: data, state, rules.
    return new ActionRestartVPN_MembersInjector(vpnDataManagerProvider, appStateManagerProvider, vpnConnectionRulesManagerProvider);
  }

  @Override
  public void injectMembers(ActionRestartVPN instance) {
    // Order is data manager, state manager, rules manager; if a get() throws, fields assigned
    // before it stay set and later ones keep prior values.
    injectVpnDataManager(instance, vpnDataManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectVpnConnectionRulesManager(instance, vpnConnectionRulesManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionRestartVPN.vpnDataManager")
  public static void injectVpnDataManager(ActionRestartVPN instance, VpnDataManager vpnDataManager) {
    instance.vpnDataManager = vpnDataManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionRestartVPN.appStateManager")
  public static void injectAppStateManager(ActionRestartVPN instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionRestartVPN.vpnConnectionRulesManager")
  public static void injectVpnConnectionRulesManager(ActionRestartVPN instance,
      VpnConnectionRulesManager vpnConnectionRulesManager) {
    // Plain overwrite, null included; usable without an injector instance since it is static.
    instance.vpnConnectionRulesManager = vpnConnectionRulesManager;
  }
}
