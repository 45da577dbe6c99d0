/*
 * Builds a VpnDataManagerImpl in two stages. First, get() takes an Application, a VPNManager and
 * an ExternalDependencyProvider from their providers and passes them to the constructor through
 * newInstance. Then it sets the mStateManager field through VpnDataManagerImpl_MembersInjector,
 * using an AppStateManager from the fourth provider. The constructor and create only store the
 * four providers, and nothing is fetched until get() runs. Each get() call asks every provider
 * again and returns a new VpnDataManagerImpl.
 */
package com.zenrivio.vpn.data;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;
import com.zenrivio.vpn_sdk.interfaces.VPNManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnDataManagerImpl_Factory implements Factory<VpnDataManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<VPNManager> vpnManagerProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VpnDataManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<VPNManager> vpnManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.vpnManagerProvider = vpnManagerProvider;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public VpnDataManagerImpl get() {
    // Constructor arguments come first, because the field injection on the next line needs a built
    // instance; the object is complete only after both steps.
    VpnDataManagerImpl instance = newInstance(applicationProvider.get(), vpnManagerProvider.get(), externalDependencyProviderProvider.get());
    VpnDataManagerImpl_MembersInjector.injectMStateManager(instance, appStateManagerProvider.get());
    return instance;
  }

  public static VpnDataManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<VPNManager> vpnManagerProvider,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnDataManagerImpl_Factory(applicationProvider, vpnManagerProvider, externalDependencyProviderProvider, appStateManagerProvider);
  }

  public static VpnDataManagerImpl newInstance(Application application, VPNManager vpnManager,
      ExternalDependencyProvider externalDependencyProvider) {
    return new VpnDataManagerImpl(application, vpnManager, externalDependencyProvider);
  }
}
