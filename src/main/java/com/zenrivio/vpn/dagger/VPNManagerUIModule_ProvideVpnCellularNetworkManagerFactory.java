/*
 * Produces the VPNCellularConnectionManager from just an Application and ProductSettings through
 * the module's provideVpnCellularNetworkManager. get() resolves both providers each time and
 * passes them through a static helper that rejects a null result. The Singleton scope is only
 * recorded in metadata and is not enforced by this class.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
import com.zenrivio.vpn.VPNCellularConnectionManager;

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
public final class VPNManagerUIModule_ProvideVpnCellularNetworkManagerFactory implements Factory<VPNCellularConnectionManager> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public VPNManagerUIModule_ProvideVpnCellularNetworkManagerFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public VPNCellularConnectionManager get() {
    // The application is resolved before the product settings. Both are fetched again on every
    // call, and no manager is reused by this method.
    return provideVpnCellularNetworkManager(module, applicationProvider.get(), productSettingsProvider.get());
  }

  public static VPNManagerUIModule_ProvideVpnCellularNetworkManagerFactory create(
      VPNManagerUIModule module, Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new VPNManagerUIModule_ProvideVpnCellularNetworkManagerFactory(module, applicationProvider, productSettingsProvider);
  }

  public static VPNCellularConnectionManager provideVpnCellularNetworkManager(
      VPNManagerUIModule instance, Application application,
      ProductSettings productSettings) {
    // The module method name differs from the returned type, so searches for
    // VPNCellularConnectionManager must also cover provideVpnCellularNetworkManager.
    return Preconditions.checkNotNullFromProvides(instance.provideVpnCellularNetworkManager(application, productSettings));
  }
}
