/*
 * Creates the VpnDataManager from an Application, the VPNManager and an ExternalDependencyProvider
 * via the module's provideVpnDataManager. It shares the VPNManager input with the VPNManagerUI
 * factory, so both consumers see the same VPN manager only if the component caches that binding.
 * get() resolves the three providers in order and the static helper rejects a null result.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.zenrivio.vpn.data.VpnDataManager;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;
import com.zenrivio.vpn_sdk.interfaces.VPNManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class VPNManagerUIModule_ProvideVpnDataManagerFactory implements Factory<VpnDataManager> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<VPNManager> vpnManagerProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProvider;

  public VPNManagerUIModule_ProvideVpnDataManagerFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider, Provider<VPNManager> vpnManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.vpnManagerProvider = vpnManagerProvider;
    this.externalDependencyProvider = externalDependencyProvider;
  }

  @Override
  public VpnDataManager get() {
    // The VPN manager is asked for on each call. If that provider is unscoped, each data manager
    // built here would receive its own VPNManager instance.
    return provideVpnDataManager(module, applicationProvider.get(), vpnManagerProvider.get(), externalDependencyProvider.get());
  }

  public static VPNManagerUIModule_ProvideVpnDataManagerFactory create(VPNManagerUIModule module,
      Provider<Application> applicationProvider, Provider<VPNManager> vpnManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider) {
    return new VPNManagerUIModule_ProvideVpnDataManagerFactory(module, applicationProvider, vpnManagerProvider, externalDependencyProvider);
  }

  public static VpnDataManager provideVpnDataManager(VPNManagerUIModule instance,
      Application application, VPNManager vpnManager,
      ExternalDependencyProvider externalDependencyProvider) {
    // The module method must return a non-null VpnDataManager, because checkNotNullFromProvides
    // throws a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideVpnDataManager(application, vpnManager, externalDependencyProvider));
  }
}
