/*
 * Builds VPNRealTimeFeatureImpl for Dagger from the Application, AppStateManager and VPNManagerUI
 * providers, with Singleton recorded in its scope metadata. get reads the three providers in that
 * order and passes the values to newInstance, which calls the constructor. The factory keeps no
 * instance, so each call to get on it makes a new object.
 */
package com.zenrivio.vpn;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VPNRealTimeFeatureImpl_Factory implements Factory<VPNRealTimeFeatureImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<VPNManagerUI> vpnManagerUIProvider;

  public VPNRealTimeFeatureImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VPNManagerUI> vpnManagerUIProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.vpnManagerUIProvider = vpnManagerUIProvider;
  }

  @Override
  public VPNRealTimeFeatureImpl get() {
    // Provider calls happen here rather than in the constructor, so the three dependencies are
    // resolved lazily on each get.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), vpnManagerUIProvider.get());
  }

  public static VPNRealTimeFeatureImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VPNManagerUI> vpnManagerUIProvider) {
    return new VPNRealTimeFeatureImpl_Factory(applicationProvider, appStateManagerProvider, vpnManagerUIProvider);
  }

  /**
   * Takes the three resolved values directly, with no providers involved.
   */
  public static VPNRealTimeFeatureImpl newInstance(Application application,
      AppStateManager appStateManager, VPNManagerUI vpnManagerUI) {
    return new VPNRealTimeFeatureImpl(application, appStateManager, vpnManagerUI);
  }
}
