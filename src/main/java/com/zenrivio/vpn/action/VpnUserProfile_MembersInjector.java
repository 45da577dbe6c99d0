/*
 * Injects the data manager field of VpnUserProfile. The provider is kept from construction, and
 * each injectMembers call fetches a fresh value from it before handing that value to the static
 * setter. The setter itself takes any VpnDataManager, so tests or other wiring can fill the field
 * without a provider.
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
public final class VpnUserProfile_MembersInjector implements MembersInjector<VpnUserProfile> {
  private final Provider<VpnDataManager> vpnDataManagerProvider;

  public VpnUserProfile_MembersInjector(Provider<VpnDataManager> vpnDataManagerProvider) {
    this.vpnDataManagerProvider = vpnDataManagerProvider;
  }

  public static MembersInjector<VpnUserProfile> create(
      Provider<VpnDataManager> vpnDataManagerProvider) {
    return new VpnUserProfile_MembersInjector(vpnDataManagerProvider);
  }

  @Override
  public void injectMembers(VpnUserProfile instance) {
    injectVpnDataManager(instance, vpnDataManagerProvider.get());
  }

  // The field is written through direct access, which needs it to be package-visible in
  // VpnUserProfile; a null argument is stored as is.
  @InjectedFieldSignature("com.zenrivio.vpn.action.VpnUserProfile.vpnDataManager")
  public static void injectVpnDataManager(VpnUserProfile instance, VpnDataManager vpnDataManager) {
    instance.vpnDataManager = vpnDataManager;
  }
}
