/*
 * Assembles the VPNManagerUI from eight inputs: the VPNManager, ResourceUtils, VPNTokenProvider,
 * ProductSettings, AppLocalStateManager, AppStateManager, Application and NetworkCache. The
 * factory stores one provider per input and resolves all of them inside get(). The resolved values
 * then pass through the static helper to the module's provideVPNManagerUI. Two of the inputs come
 * from other factories in this package: the VPNManager, which is built from an Application, and
 * the VPNTokenProvider, which is built from network, configuration and settings objects. As a
 * result, one get() here can start both of those chains.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.android.mcafee.network.NetworkCache;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.ResourceUtils;
import com.zenrivio.vpn.VPNManagerUI;
import com.zenrivio.vpn.provider.VPNTokenProvider;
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
public final class VPNManagerUIModule_ProvideVPNManagerUIFactory implements Factory<VPNManagerUI> {
  private final VPNManagerUIModule module;

  private final Provider<VPNManager> vpnManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<VPNTokenProvider> vpnTokenProviderProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  public VPNManagerUIModule_ProvideVPNManagerUIFactory(VPNManagerUIModule module,
      Provider<VPNManager> vpnManagerProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<VPNTokenProvider> vpnTokenProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<Application> applicationProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.module = module;
    this.vpnManagerProvider = vpnManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.vpnTokenProviderProvider = vpnTokenProviderProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.applicationProvider = applicationProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  @Override
  public VPNManagerUI get() {
    // The vpnManager provider is asked first and the vpnTokenProvider provider third, so a failure
    // while building the VPN manager stops the token provider and every later input from being
    // resolved. The remaining six lookups follow in parameter order.
    return provideVPNManagerUI(module, vpnManagerProvider.get(), resourceUtilsProvider.get(), vpnTokenProviderProvider.get(), productSettingsProvider.get(), appLocalStateManagerProvider.get(), appStateManagerProvider.get(), applicationProvider.get(), networkCacheProvider.get());
  }

  public static VPNManagerUIModule_ProvideVPNManagerUIFactory create(VPNManagerUIModule module,
      Provider<VPNManager> vpnManagerProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<VPNTokenProvider> vpnTokenProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<Application> applicationProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new VPNManagerUIModule_ProvideVPNManagerUIFactory(module, vpnManagerProvider, resourceUtilsProvider, vpnTokenProviderProvider, productSettingsProvider, appLocalStateManagerProvider, appStateManagerProvider, applicationProvider, networkCacheProvider);
  }

  public static VPNManagerUI provideVPNManagerUI(VPNManagerUIModule instance,
      VPNManager vpnManager, ResourceUtils resourceUtils,
      VPNTokenProvider vpnTokenProvider, ProductSettings productSettings,
      AppLocalStateManager appLocalStateManager, AppStateManager appStateManager,
      Application application, NetworkCache networkCache) {
    // The module method must not return null, because checkNotNullFromProvides throws a
    // NullPointerException in that case. Callers such as the connection-rules factory therefore
    // always receive a real VPNManagerUI from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideVPNManagerUI(vpnManager, resourceUtils, vpnTokenProvider, productSettings, appLocalStateManager, appStateManager, application, networkCache));
  }
}
