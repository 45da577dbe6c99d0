/*
 * Writes the VpnConnectionRulesManager into an UpdateFilterPodAction. The constructor or create
 * captures the Dagger provider, and it is only resolved inside injectMembers, which passes the
 * object to the static setter. That setter assigns the vpnConnectionRulesManager field and can be
 * used alone to set it.
 */
package com.zenrivio.vpn.action;

import com.zenrivio.vpn.VpnConnectionRulesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpdateFilterPodAction_MembersInjector implements MembersInjector<UpdateFilterPodAction> {
  private final Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider;

  public UpdateFilterPodAction_MembersInjector(
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    this.vpnConnectionRulesManagerProvider = vpnConnectionRulesManagerProvider;
  }

  public static MembersInjector<UpdateFilterPodAction> create(
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider) {
    return new UpdateFilterPodAction_MembersInjector(vpnConnectionRulesManagerProvider);
  }

  @Override
  public void injectMembers(UpdateFilterPodAction instance) {
    // The provider is asked again on every call, so the field holds whatever the most recent
    // injection returned.
    injectVpnConnectionRulesManager(instance, vpnConnectionRulesManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.UpdateFilterPodAction.vpnConnectionRulesManager")
  public static void injectVpnConnectionRulesManager(UpdateFilterPodAction instance,
      VpnConnectionRulesManager vpnConnectionRulesManager) {
    instance.vpnConnectionRulesManager = vpnConnectionRulesManager;
  }
}
