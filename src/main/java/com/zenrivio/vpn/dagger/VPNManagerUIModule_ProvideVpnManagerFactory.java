/*
 * Supplies the VPNManager from the Application alone via the module's provideVpnManager. It is the
 * root of the chain that the VPNManagerUI and VpnDataManager factories in this package depend on.
 * get() resolves the application and delegates to a static helper that rejects null.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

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
public final class VPNManagerUIModule_ProvideVpnManagerFactory implements Factory<VPNManager> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  public VPNManagerUIModule_ProvideVpnManagerFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VPNManager get() {
    // This is the only lookup the factory makes. Every call still reaches the module, so a single
    // shared VPNManager relies on the Singleton scope being applied by the component.
    return provideVpnManager(module, applicationProvider.get());
  }

  public static VPNManagerUIModule_ProvideVpnManagerFactory create(VPNManagerUIModule module,
      Provider<Application> applicationProvider) {
    return new VPNManagerUIModule_ProvideVpnManagerFactory(module, applicationProvider);
  }

  public static VPNManager provideVpnManager(VPNManagerUIModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideVpnManager(application));
  }
}
