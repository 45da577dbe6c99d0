/*
 * Gives an ApplyVpnRulesOnWifiConnected its AppStateManager and VpnConnectionRulesManager. The
 * constructor or create captures both providers, and injectMembers later pulls one object from
 * each and writes it through the matching static setter. The setters assign the target's fields
 * directly, so those fields have to remain reachable from this package.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.VpnConnectionRulesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ApplyVpnRulesOnWifiConnected_MembersInjector implements MembersInjector<ApplyVpnRulesOnWifiConnected> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider;

  public ApplyVpnRulesOnWifiConnected_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.vpnConnectionRulesManagerProvider = vpnConnectionRulesManagerProvider;
  }

  public static MembersInjector<ApplyVpnRulesOnWifiConnected> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    return new ApplyVpnRulesOnWifiConnected_MembersInjector(appStateManagerProvider, vpnConnectionRulesManagerProvider);
  }

  @Override
  public void injectMembers(ApplyVpnRulesOnWifiConnected instance) {
    // The app state manager is set before the rules manager. Neither setter reads the other field,
    // so the order has no effect on the result.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectVpnConnectionRulesManager(instance, vpnConnectionRulesManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ApplyVpnRulesOnWifiConnected.appStateManager")
  public static void injectAppStateManager(ApplyVpnRulesOnWifiConnected instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * This string has to match the field written below, so renaming that field means changing both.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.action.ApplyVpnRulesOnWifiConnected.vpnConnectionRulesManager")
  public static void injectVpnConnectionRulesManager(ApplyVpnRulesOnWifiConnected instance,
      VpnConnectionRulesManager vpnConnectionRulesManager) {
    instance.vpnConnectionRulesManager = vpnConnectionRulesManager;
  }
}
