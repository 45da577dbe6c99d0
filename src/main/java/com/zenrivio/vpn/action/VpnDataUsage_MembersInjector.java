/*
 * Sets the single data manager field of VpnDataUsage. create or the constructor stores one
 * provider, and each injectMembers call asks that provider for a value and passes it to the static
 * setter. Code that already holds a VpnDataManager can call the setter directly without the
 * provider.
 */
package com.zenrivio.vpn.action;

import com.zenrivio.vpn.data.VpnDataManager;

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
public final class VpnDataUsage_MembersInjector implements MembersInjector<VpnDataUsage> {
  private final Provider<VpnDataManager> vpnDataManagerProvider;

  public VpnDataUsage_MembersInjector(Provider<VpnDataManager> vpnDataManagerProvider) {
    this.vpnDataManagerProvider = vpnDataManagerProvider;
  }

  public static MembersInjector<VpnDataUsage> create(
      Provider<VpnDataManager> vpnDataManagerProvider) {
    return new VpnDataUsage_MembersInjector(vpnDataManagerProvider);
  }

  @Override
  public void injectMembers(VpnDataUsage instance) {
    injectVpnDataManager(instance, vpnDataManagerProvider.get());
  }

  // Assigns the field directly, so the field in VpnDataUsage must not be private; any earlier
  // value is replaced.
  @InjectedFieldSignature("com.zenrivio.vpn.action.VpnDataUsage.vpnDataManager")
  public static void injectVpnDataManager(VpnDataUsage instance, VpnDataManager vpnDataManager) {
    instance.vpnDataManager = vpnDataManager;
  }
}
