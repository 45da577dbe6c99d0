/*
 * Supplies WifiRealTimeFeatureBuilder objects for a binding marked with singleton scope, building
 * each one around a WifiRealTimeFeatureImpl taken from its provider.
 */
package com.zenrivio.wifi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiRealTimeFeatureBuilder_Factory implements Factory<WifiRealTimeFeatureBuilder> {
  private final Provider<WifiRealTimeFeatureImpl> wifiRealTimeFeatureImplProvider;

  @Override
  public WifiRealTimeFeatureBuilder get() {
    // Each call fetches the impl and constructs a new builder. This method keeps no instance
    // between calls.
    return newInstance(wifiRealTimeFeatureImplProvider.get());
  }

  public WifiRealTimeFeatureBuilder_Factory(
      Provider<WifiRealTimeFeatureImpl> wifiRealTimeFeatureImplProvider) {
    this.wifiRealTimeFeatureImplProvider = wifiRealTimeFeatureImplProvider;
  }

  public static WifiRealTimeFeatureBuilder_Factory create(
      Provider<WifiRealTimeFeatureImpl> wifiRealTimeFeatureImplProvider) {
    return new WifiRealTimeFeatureBuilder_Factory(wifiRealTimeFeatureImplProvider);
  }

  /**
   * Usable without a provider when the caller already holds the impl.
   */
  public static WifiRealTimeFeatureBuilder newInstance(WifiRealTimeFeatureImpl wifiRealTimeFeatureImpl) {
    return new WifiRealTimeFeatureBuilder(wifiRealTimeFeatureImpl);
  }
}
