/*
 * Creates VPNRealTimeFeatureBuilder by taking one VPNRealTimeFeatureImpl from its provider and
 * passing it to the builder's constructor. The scope metadata records the binding as Singleton,
 * but this factory holds no instance, so each get builds a new builder.
 */
package com.zenrivio.vpn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VPNRealTimeFeatureBuilder_Factory implements Factory<VPNRealTimeFeatureBuilder> {
  private final Provider<VPNRealTimeFeatureImpl> vpnRealTimeFeatureImplProvider;

  public VPNRealTimeFeatureBuilder_Factory(
      Provider<VPNRealTimeFeatureImpl> vpnRealTimeFeatureImplProvider) {
    this.vpnRealTimeFeatureImplProvider = vpnRealTimeFeatureImplProvider;
  }

  @Override
  public VPNRealTimeFeatureBuilder get() {
    // The implementation is fetched inside get, not in the constructor, so it is resolved again on
    // each call.
    return newInstance(vpnRealTimeFeatureImplProvider.get());
  }

  public static VPNRealTimeFeatureBuilder_Factory create(
      Provider<VPNRealTimeFeatureImpl> vpnRealTimeFeatureImplProvider) {
    return new VPNRealTimeFeatureBuilder_Factory(vpnRealTimeFeatureImplProvider);
  }

  public static VPNRealTimeFeatureBuilder newInstance(VPNRealTimeFeatureImpl vpnRealTimeFeature) {
    return new VPNRealTimeFeatureBuilder(vpnRealTimeFeature);
  }
}
