/*
 * Injects a VPNManagerUI, an AppStateManager and an ExternalDependencyProvider into a
 * SafeWifiDetectedVpnAction. The constructor or create stores three Dagger providers, and nothing
 * is resolved until injectMembers. That method asks each provider once and passes the results to
 * three static setters, each of which is a single direct field write on the action.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.VPNManagerUI;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SafeWifiDetectedVpnAction_MembersInjector implements MembersInjector<SafeWifiDetectedVpnAction> {
  /**
   * Unlike OpenWifiDetectedVpnAction_MembersInjector, no VpnConnectionRulesManager is supplied, so
   * this injector fills only these three fields.
   */
  private final Provider<VPNManagerUI> vpnManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public SafeWifiDetectedVpnAction_MembersInjector(Provider<VPNManagerUI> vpnManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.vpnManagerProvider = vpnManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  public static MembersInjector<SafeWifiDetectedVpnAction> create(
      Provider<VPNManagerUI> vpnManagerProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new SafeWifiDetectedVpnAction_MembersInjector(vpnManagerProvider, appStateManagerProvider, externalDependencyProviderProvider);
  }

  @Override
  public void injectMembers(SafeWifiDetectedVpnAction instance) {
    // Resolving and assigning are interleaved: the VPN manager is written before the app state
    // provider is even asked. If a later get() throws, the earlier fields stay set.
    injectVpnManager(instance, vpnManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.SafeWifiDetectedVpnAction.vpnManager")
  public static void injectVpnManager(SafeWifiDetectedVpnAction instance, VPNManagerUI vpnManager) {
    instance.vpnManager = vpnManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.SafeWifiDetectedVpnAction.appStateManager")
  public static void injectAppStateManager(SafeWifiDetectedVpnAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The string names the field this setter writes and must follow any rename of it.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.action.SafeWifiDetectedVpnAction.externalDependencyProvider")
  public static void injectExternalDependencyProvider(SafeWifiDetectedVpnAction instance,
      ExternalDependencyProvider externalDependencyProvider) {
    instance.externalDependencyProvider = externalDependencyProvider;
  }
}
