/*
 * Builds VpnConnectionRulesManagerImpl from six providers: the Application, VPNManagerUI,
 * AppStateManager, an ExternalDependencyProvider, FilterPodApi and FeatureManager. The constructor
 * and create only store the providers, and nothing is resolved until get. get takes one value from
 * each provider in that order and passes them to newInstance. The scope metadata is empty and no
 * instance is kept, so every get constructs a fresh rules manager.
 */
package com.zenrivio.vpn;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;
import com.zenrivio.vpn.provider.cloudservice.FilterPodApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VpnConnectionRulesManagerImpl_Factory implements Factory<VpnConnectionRulesManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<VPNManagerUI> vpnManagerUIProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Despite its name, this field is a Provider of ExternalDependencyProvider, so get unwraps one
   * layer to reach the object itself.
   */
  private final Provider<ExternalDependencyProvider> externalDependencyProvider;

  private final Provider<FilterPodApi> filterPodApiProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VpnConnectionRulesManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<VPNManagerUI> vpnManagerUIProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider,
      Provider<FilterPodApi> filterPodApiProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.vpnManagerUIProvider = vpnManagerUIProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.externalDependencyProvider = externalDependencyProvider;
    this.filterPodApiProvider = filterPodApiProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VpnConnectionRulesManagerImpl get() {
    // The order here must follow the newInstance parameters; all six types differ, so a mismatch
    // is a compile error rather than a silent swap.
    return newInstance(applicationProvider.get(), vpnManagerUIProvider.get(), appStateManagerProvider.get(), externalDependencyProvider.get(), filterPodApiProvider.get(), featureManagerProvider.get());
  }

  public static VpnConnectionRulesManagerImpl_Factory create(
      Provider<Application> applicationProvider, Provider<VPNManagerUI> vpnManagerUIProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider,
      Provider<FilterPodApi> filterPodApiProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnConnectionRulesManagerImpl_Factory(applicationProvider, vpnManagerUIProvider, appStateManagerProvider, externalDependencyProvider, filterPodApiProvider, featureManagerProvider);
  }

  /**
   * A static shortcut for callers that already hold all six values and can bypass the providers.
   */
  public static VpnConnectionRulesManagerImpl newInstance(Application application,
      VPNManagerUI vpnManagerUI, AppStateManager appStateManager,
      ExternalDependencyProvider externalDependencyProvider, FilterPodApi filterPodApi,
      FeatureManager featureManager) {
    return new VpnConnectionRulesManagerImpl(application, vpnManagerUI, appStateManager, externalDependencyProvider, filterPodApi, featureManager);
  }
}
