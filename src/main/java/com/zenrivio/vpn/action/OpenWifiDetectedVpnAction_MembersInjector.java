/*
 * Fills four fields of an OpenWifiDetectedVpnAction: a VPNManagerUI, the AppStateManager, the
 * VpnConnectionRulesManager and the ExternalDependencyProvider. The four Dagger providers are kept
 * from construction and only read when injectMembers runs. That method pulls one object per
 * provider and passes each to its own static setter. Each setter writes one field of the action
 * directly and does nothing else, so it can be used alone to replace a single dependency.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.VPNManagerUI;
import com.zenrivio.vpn.VpnConnectionRulesManager;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OpenWifiDetectedVpnAction_MembersInjector implements MembersInjector<OpenWifiDetectedVpnAction> {
  /**
   * The provider type is VPNManagerUI, so the target's vpnManager field must accept that type or a
   * supertype of it.
   */
  private final Provider<VPNManagerUI> vpnManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider;

  /**
   * The doubled suffix comes from a dependency whose own type name ends in Provider. This field is
   * the javax Provider that yields the ExternalDependencyProvider.
   */
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public OpenWifiDetectedVpnAction_MembersInjector(Provider<VPNManagerUI> vpnManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.vpnManagerProvider = vpnManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.vpnConnectionRulesManagerProvider = vpnConnectionRulesManagerProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  public static MembersInjector<OpenWifiDetectedVpnAction> create(
      Provider<VPNManagerUI> vpnManagerProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnConnectionRulesManager> vpnConnectionRulesManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new OpenWifiDetectedVpnAction_MembersInjector(vpnManagerProvider, appStateManagerProvider, vpnConnectionRulesManagerProvider, externalDependencyProviderProvider);
  }

  @Override
  public void injectMembers(OpenWifiDetectedVpnAction instance) {
    // Four get() calls are made per injection, in declaration order. A provider that returns null
    // leaves the matching field null, with no error raised here.
    injectVpnManager(instance, vpnManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectVpnConnectionRulesManager(instance, vpnConnectionRulesManagerProvider.get());
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.OpenWifiDetectedVpnAction.vpnManager")
  public static void injectVpnManager(OpenWifiDetectedVpnAction instance, VPNManagerUI vpnManager) {
    instance.vpnManager = vpnManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.OpenWifiDetectedVpnAction.appStateManager")
  public static void injectAppStateManager(OpenWifiDetectedVpnAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.OpenWifiDetectedVpnAction.vpnConnectionRulesManager")
  public static void injectVpnConnectionRulesManager(OpenWifiDetectedVpnAction instance,
      VpnConnectionRulesManager vpnConnectionRulesManager) {
    instance.vpnConnectionRulesManager = vpnConnectionRulesManager;
  }

  /**
   * This is a plain field assignment, so calling it again on the same instance simply overwrites
   * the earlier value.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.action.OpenWifiDetectedVpnAction.externalDependencyProvider")
  public static void injectExternalDependencyProvider(OpenWifiDetectedVpnAction instance,
      ExternalDependencyProvider externalDependencyProvider) {
    instance.externalDependencyProvider = externalDependencyProvider;
  }
}
