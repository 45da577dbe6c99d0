/*
 * Fills two fields of an ActionOnBandwidthResetScheduledTaskTriggered after it has been created:
 * mVpnResetManager gets a VPNBandWidthResetManager and mVPNExpiredManger gets a
 * VPNBandwidthExpiredManager. The constructor and create only keep the two providers.
 * injectMembers calls get() on each provider and hands the results to the two static setters,
 * which write the fields directly. The static setters can also be called on their own with ready
 * values, without going through the providers.
 */
package com.zenrivio.vpn.scheduler.action;

import com.zenrivio.vpn.VPNBandWidthResetManager;
import com.zenrivio.vpn.VPNBandwidthExpiredManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionOnBandwidthResetScheduledTaskTriggered_MembersInjector implements MembersInjector<ActionOnBandwidthResetScheduledTaskTriggered> {
  private final Provider<VPNBandWidthResetManager> vpnResetManagerProvider;

  private final Provider<VPNBandwidthExpiredManager> vpnExpiredManagerProvider;

  public ActionOnBandwidthResetScheduledTaskTriggered_MembersInjector(
      Provider<VPNBandWidthResetManager> vpnResetManagerProvider,
      Provider<VPNBandwidthExpiredManager> vpnExpiredManagerProvider) {
    this.vpnResetManagerProvider = vpnResetManagerProvider;
    this.vpnExpiredManagerProvider = vpnExpiredManagerProvider;
  }

  public static MembersInjector<ActionOnBandwidthResetScheduledTaskTriggered> create(
      Provider<VPNBandWidthResetManager> vpnResetManagerProvider,
      Provider<VPNBandwidthExpiredManager> vpnExpiredManagerProvider) {
    return new ActionOnBandwidthResetScheduledTaskTriggered_MembersInjector(vpnResetManagerProvider, vpnExpiredManagerProvider);
  }

  @Override
  public void injectMembers(ActionOnBandwidthResetScheduledTaskTriggered instance) {
    // The reset manager is set before the expired manager. Both are fetched again on every
    // injectMembers call, so injecting the same instance twice may replace the fields with new
    // objects if the providers do not reuse them.
    injectMVpnResetManager(instance, vpnResetManagerProvider.get());
    injectMVPNExpiredManger(instance, vpnExpiredManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.scheduler.action.ActionOnBandwidthResetScheduledTaskTriggered.mVpnResetManager")
  public static void injectMVpnResetManager(ActionOnBandwidthResetScheduledTaskTriggered instance,
      VPNBandWidthResetManager mVpnResetManager) {
    instance.mVpnResetManager = mVpnResetManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.scheduler.action.ActionOnBandwidthResetScheduledTaskTriggered.mVPNExpiredManger")
  public static void injectMVPNExpiredManger(
      ActionOnBandwidthResetScheduledTaskTriggered instance,
      VPNBandwidthExpiredManager mVPNExpiredManger) {
    instance.mVPNExpiredManger = mVPNExpiredManger;
  }
}
