/*
 * Creates VpnDataConsumption objects with a no-argument constructor and then fills their state
 * manager and feature manager fields. get constructs first and injects second, so the constructor
 * body runs before either manager is set. The class carries Singleton scope metadata, yet get
 * builds a fresh object on each call, so any sharing must come from whatever wraps this factory.
 */
package com.zenrivio.vpn.ui.utils;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VpnDataConsumption_Factory implements Factory<VpnDataConsumption> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VpnDataConsumption_Factory(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VpnDataConsumption get() {
    VpnDataConsumption instance = newInstance();
    VpnDataConsumption_MembersInjector.injectMStateManager(instance, appStateManagerProvider.get());
    VpnDataConsumption_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    return instance;
  }

  /**
   * Takes the feature manager Provider first and the state manager Provider second, the reverse of
   * the constructor's order, so callers must pass them in this order.
   */
  public static VpnDataConsumption_Factory create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnDataConsumption_Factory(appStateManagerProvider, featureManagerProvider);
  }

  public static VpnDataConsumption newInstance() {
    return new VpnDataConsumption();
  }
}
