/*
 * Sets the single ExternalDependencyProvider field of an UnsafeWifiDetectedVpnAction. The
 * constructor or create stores the Dagger provider, which is read once per injectMembers call. The
 * static setter writes the result straight into the field and can also be called alone.
 */
package com.zenrivio.vpn.action;

import com.zenrivio.vpn.provider.ExternalDependencyProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UnsafeWifiDetectedVpnAction_MembersInjector implements MembersInjector<UnsafeWifiDetectedVpnAction> {
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public UnsafeWifiDetectedVpnAction_MembersInjector(
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  public static MembersInjector<UnsafeWifiDetectedVpnAction> create(
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new UnsafeWifiDetectedVpnAction_MembersInjector(externalDependencyProviderProvider);
  }

  @Override
  public void injectMembers(UnsafeWifiDetectedVpnAction instance) {
    // No null check is made, so a null from get() is stored in the field as is. A null provider
    // fails here with a NullPointerException.
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
  }

  /**
   * The string must match the field name assigned below.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.action.UnsafeWifiDetectedVpnAction.externalDependencyProvider")
  public static void injectExternalDependencyProvider(UnsafeWifiDetectedVpnAction instance,
      ExternalDependencyProvider externalDependencyProvider) {
    instance.externalDependencyProvider = externalDependencyProvider;
  }
}
