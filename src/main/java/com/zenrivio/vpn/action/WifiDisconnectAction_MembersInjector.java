/*
 * Supplies WifiDisconnectAction with its VPN manager, phone utilities and external dependency
 * provider. The three providers are captured once by create or the constructor. injectMembers then
 * pulls one value from each on every call and hands it to a matching static setter. Because the
 * setters are public and static, a single field can also be filled on its own without going
 * through the providers.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.util.CommonPhoneUtils;
import com.zenrivio.vpn.VPNManagerUI;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;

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
public final class WifiDisconnectAction_MembersInjector implements MembersInjector<WifiDisconnectAction> {
  // Asked for a value each time injectMembers runs; whether that yields a shared or a new
  // VPNManagerUI depends on how the provider was built, not on this class.
  private final Provider<VPNManagerUI> vpnManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public WifiDisconnectAction_MembersInjector(Provider<VPNManagerUI> vpnManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.vpnManagerProvider = vpnManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  public static MembersInjector<WifiDisconnectAction> create(
      Provider<VPNManagerUI> vpnManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new WifiDisconnectAction_MembersInjector(vpnManagerProvider, commonPhoneUtilsProvider, externalDependencyProviderProvider);
  }

  // The fields are filled one after another in the order shown. A failure in a later provider
  // leaves the earlier fields already assigned, so a partly injected instance is possible.
  @Override
  public void injectMembers(WifiDisconnectAction instance) {
    injectVpnManager(instance, vpnManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.WifiDisconnectAction.vpnManager")
  public static void injectVpnManager(WifiDisconnectAction instance, VPNManagerUI vpnManager) {
    instance.vpnManager = vpnManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.WifiDisconnectAction.commonPhoneUtils")
  public static void injectCommonPhoneUtils(WifiDisconnectAction instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  // Direct field assignment, so externalDependencyProvider in WifiDisconnectAction must stay
  // non-private for this to compile.
  @InjectedFieldSignature("com.zenrivio.vpn.action.WifiDisconnectAction.externalDependencyProvider")
  public static void injectExternalDependencyProvider(WifiDisconnectAction instance,
      ExternalDependencyProvider externalDependencyProvider) {
    instance.externalDependencyProvider = externalDependencyProvider;
  }
}
