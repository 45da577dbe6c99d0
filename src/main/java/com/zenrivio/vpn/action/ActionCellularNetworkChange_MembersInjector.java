/*
 * Injects the VPNManagerUI and ExternalDependencyProvider fields of an existing
 * ActionCellularNetworkChange. The Providers are held unresolved until injectMembers.
 * injectMembers then pulls one value from each and assigns it through a static method that writes
 * the field directly. Those fields therefore need package or wider visibility.
 */
package com.zenrivio.vpn.action;

import com.zenrivio.vpn.VPNManagerUI;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionCellularNetworkChange_MembersInjector implements MembersInjector<ActionCellularNetworkChange> {
  private final Provider<VPNManagerUI> vpnManagerProvider;

  /**
   * The doubled name follows the field name externalDependencyProvider plus the Provider suffix;
   * it holds the Provider, not the dependency.
   */
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public ActionCellularNetworkChange_MembersInjector(Provider<VPNManagerUI> vpnManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.vpnManagerProvider = vpnManagerProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  public static MembersInjector<ActionCellularNetworkChange> create(
      Provider<VPNManagerUI> vpnManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new ActionCellularNetworkChange_MembersInjector(vpnManagerProvider, externalDependencyProviderProvider);
  }

  @Override
  public void injectMembers(ActionCellularNetworkChange instance) {
    // Each call resolves both Providers again, so injecting the same instance twice can replace
    // its fields with different objects.
    injectVpnManager(instance, vpnManagerProvider.get());
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionCellularNetworkChange.vpnManager")
  public static void injectVpnManager(ActionCellularNetworkChange instance, VPNManagerUI vpnManager) {
    instance.vpnManager = vpnManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionCellularNetworkChange.externalDependencyProvider")
  public static void injectExternalDependencyProvider(ActionCellularNetworkChange instance,
      ExternalDependencyProvider externalDependencyProvider) {
    // No null check: a null argument clears the field on the action.
    instance.externalDependencyProvider = externalDependencyProvider;
  }
}
