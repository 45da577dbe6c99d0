/*
 * Hands a VPNBandwidthExpiredManager to a VPNBandwidthExpireAction. The provider is stored at
 * construction, and injectMembers resolves it once per call. The static setter writes the result
 * into the action's mVPNBandwidthExpireManager field.
 */
package com.zenrivio.vpn.action;

import com.zenrivio.vpn.VPNBandwidthExpiredManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VPNBandwidthExpireAction_MembersInjector implements MembersInjector<VPNBandwidthExpireAction> {
  /**
   * The provider's type uses "Expired" while the target field uses "Expire". Only the setter's
   * assignment links them.
   */
  private final Provider<VPNBandwidthExpiredManager> vpnBandwidthExpiredManagerProvider;

  public VPNBandwidthExpireAction_MembersInjector(
      Provider<VPNBandwidthExpiredManager> vpnBandwidthExpiredManagerProvider) {
    this.vpnBandwidthExpiredManagerProvider = vpnBandwidthExpiredManagerProvider;
  }

  public static MembersInjector<VPNBandwidthExpireAction> create(
      Provider<VPNBandwidthExpiredManager> vpnBandwidthExpiredManagerProvider) {
    return new VPNBandwidthExpireAction_MembersInjector(vpnBandwidthExpiredManagerProvider);
  }

  @Override
  public void injectMembers(VPNBandwidthExpireAction instance) {
    injectMVPNBandwidthExpireManager(instance, vpnBandwidthExpiredManagerProvider.get());
  }

  /**
   * This string must name mVPNBandwidthExpireManager, the field the body assigns.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.action.VPNBandwidthExpireAction.mVPNBandwidthExpireManager")
  public static void injectMVPNBandwidthExpireManager(VPNBandwidthExpireAction instance,
      VPNBandwidthExpiredManager mVPNBandwidthExpireManager) {
    instance.mVPNBandwidthExpireManager = mVPNBandwidthExpireManager;
  }
}
