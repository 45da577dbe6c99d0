/*
 * Builds the VpnConnectionRulesManager from an Application, the VPNManagerUI, an AppStateManager,
 * an ExternalDependencyProvider, a FilterPodApi and a FeatureManager through the module's
 * provideVpnConnectionRulesManager. It sits at the end of a chain in this package. Resolving its
 * VPNManagerUI input can build the VPNManagerUI, which in turn pulls the VPNManager and the
 * VPNTokenProvider. All six providers are resolved inside get(), and the static helper refuses a
 * null result.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.VPNManagerUI;
import com.zenrivio.vpn.VpnConnectionRulesManager;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;
import com.zenrivio.vpn.provider.cloudservice.FilterPodApi;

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
public final class VPNManagerUIModule_ProvideVpnConnectionRulesManagerFactory implements Factory<VpnConnectionRulesManager> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  // This provider is the entry point to the VPNManagerUI path. Asking it may construct the UI
  // manager and its eight dependencies if the component has not cached one.
  private final Provider<VPNManagerUI> vpnManagerUiProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProvider;

  private final Provider<FilterPodApi> filterPodApiProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VPNManagerUIModule_ProvideVpnConnectionRulesManagerFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider, Provider<VPNManagerUI> vpnManagerUiProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider,
      Provider<FilterPodApi> filterPodApiProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.vpnManagerUiProvider = vpnManagerUiProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.externalDependencyProvider = externalDependencyProvider;
    this.filterPodApiProvider = filterPodApiProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VpnConnectionRulesManager get() {
    // The application is resolved first and the VPNManagerUI second, so any failure while building
    // the VPN manager or the token provider surfaces here before the app state, FilterPodApi and
    // feature lookups run.
    return provideVpnConnectionRulesManager(module, applicationProvider.get(), vpnManagerUiProvider.get(), appStateManagerProvider.get(), externalDependencyProvider.get(), filterPodApiProvider.get(), featureManagerProvider.get());
  }

  public static VPNManagerUIModule_ProvideVpnConnectionRulesManagerFactory create(
      VPNManagerUIModule module, Provider<Application> applicationProvider,
      Provider<VPNManagerUI> vpnManagerUiProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider,
      Provider<FilterPodApi> filterPodApiProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VPNManagerUIModule_ProvideVpnConnectionRulesManagerFactory(module, applicationProvider, vpnManagerUiProvider, appStateManagerProvider, externalDependencyProvider, filterPodApiProvider, featureManagerProvider);
  }

  public static VpnConnectionRulesManager provideVpnConnectionRulesManager(
      VPNManagerUIModule instance, Application application, VPNManagerUI vpnManagerUi,
      AppStateManager appStateManager, ExternalDependencyProvider externalDependencyProvider,
      FilterPodApi filterPodApi, FeatureManager featureManager) {
    // The static helper lets already-resolved dependencies be passed straight to the module. A
    // null rules manager from the module triggers a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideVpnConnectionRulesManager(application, vpnManagerUi, appStateManager, externalDependencyProvider, filterPodApi, featureManager));
  }
}
