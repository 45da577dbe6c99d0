/*
 * Supplies a VPNBandwidthResetAction with its VPNBandWidthResetManager. The provider kept since
 * construction is resolved once per injectMembers call. The static setter writes the result into
 * the mVPNBandwidthResetManager field.
 */
package com.zenrivio.vpn.action;

import com.zenrivio.vpn.VPNBandWidthResetManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VPNBandwidthResetAction_MembersInjector implements MembersInjector<VPNBandwidthResetAction> {
  /**
   * The provider type spells VPNBandWidthResetManager with a capital W, while the target field
   * spells Bandwidth. The setter's parameter type is what the field must accept.
   */
  private final Provider<VPNBandWidthResetManager> vpnBandWidthResetManagerProvider;

  public VPNBandwidthResetAction_MembersInjector(
      Provider<VPNBandWidthResetManager> vpnBandWidthResetManagerProvider) {
    this.vpnBandWidthResetManagerProvider = vpnBandWidthResetManagerProvider;
  }

  public static MembersInjector<VPNBandwidthResetAction> create(
      Provider<VPNBandWidthResetManager> vpnBandWidthResetManagerProvider) {
    return new VPNBandwidthResetAction_MembersInjector(vpnBandWidthResetManagerProvider);
  }

  @Override
  public void injectMembers(VPNBandwidthResetAction instance) {
    // A null returned by the provider is stored without any check.
    injectMVPNBandwidthResetManager(instance, vpnBandWidthResetManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.VPNBandwidthResetAction.mVPNBandwidthResetManager")
  public static void injectMVPNBandwidthResetManager(VPNBandwidthResetAction instance,
      VPNBandWidthResetManager mVPNBandwidthResetManager) {
    instance.mVPNBandwidthResetManager = mVPNBandwidthResetManager;
  }
}
