/*
 * Assembles VPNManagerUI for Dagger from eight providers: the VPN manager, resource helper, token
 * provider, product settings, local and app state managers, the Application and the network cache.
 * The constructor and create only store the providers. get pulls one value from each in a fixed
 * order and hands them to newInstance, which calls the VPNManagerUI constructor. The scope
 * metadata is empty and the factory keeps no instance, so each get yields a new object.
 */
package com.zenrivio.vpn;

import android.app.Application;

import com.android.mcafee.network.NetworkCache;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.provider.VPNTokenProvider;
import com.zenrivio.vpn_sdk.interfaces.VPNManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VPNManagerUI_Factory implements Factory<VPNManagerUI> {
  private final Provider<VPNManager> vpnManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Named without the Provider suffix the other fields use, but it still holds a Provider, here of
   * VPNTokenProvider.
   */
  private final Provider<VPNTokenProvider> vpnTokenProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppLocalStateManager> localStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  public VPNManagerUI_Factory(Provider<VPNManager> vpnManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider, Provider<VPNTokenProvider> vpnTokenProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppLocalStateManager> localStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<Application> applicationProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.vpnManagerProvider = vpnManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.vpnTokenProvider = vpnTokenProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.localStateManagerProvider = localStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.applicationProvider = applicationProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  @Override
  public VPNManagerUI get() {
    // The argument order must match the newInstance parameter list; all eight types differ, so a
    // swapped argument fails to compile. Keep this order when adding a dependency.
    return newInstance(vpnManagerProvider.get(), resourceUtilsProvider.get(), vpnTokenProvider.get(), productSettingsProvider.get(), localStateManagerProvider.get(), appStateManagerProvider.get(), applicationProvider.get(), networkCacheProvider.get());
  }

  public static VPNManagerUI_Factory create(Provider<VPNManager> vpnManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider, Provider<VPNTokenProvider> vpnTokenProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppLocalStateManager> localStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<Application> applicationProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new VPNManagerUI_Factory(vpnManagerProvider, resourceUtilsProvider, vpnTokenProvider, productSettingsProvider, localStateManagerProvider, appStateManagerProvider, applicationProvider, networkCacheProvider);
  }

  /**
   * Builds VPNManagerUI from values that are already resolved, with no providers involved.
   */
  public static VPNManagerUI newInstance(VPNManager vpnManager, ResourceUtils resourceUtils,
      VPNTokenProvider vpnTokenProvider, ProductSettings productSettings,
      AppLocalStateManager localStateManager, AppStateManager appStateManager,
      Application application, NetworkCache networkCache) {
    return new VPNManagerUI(vpnManager, resourceUtils, vpnTokenProvider, productSettings, localStateManager, appStateManager, application, networkCache);
  }
}
