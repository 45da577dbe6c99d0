/*
 * Supplies a VSMRealTimeFeatureBuilder by taking a VSMRealTimeFeatureImpl from the injected
 * provider and passing it to the builder's constructor. create wraps a provider into a factory,
 * and the static newInstance performs the same construction when an impl is already at hand.
 */
package com.zenrivio.vsm.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VSMRealTimeFeatureBuilder_Factory implements Factory<VSMRealTimeFeatureBuilder> {
  private final Provider<VSMRealTimeFeatureImpl> implProvider;

  public VSMRealTimeFeatureBuilder_Factory(Provider<VSMRealTimeFeatureImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public VSMRealTimeFeatureBuilder get() {
    // Builds a new builder on each call; this class keeps no instance between calls.
    return newInstance(implProvider.get());
  }

  public static VSMRealTimeFeatureBuilder_Factory create(
      Provider<VSMRealTimeFeatureImpl> implProvider) {
    return new VSMRealTimeFeatureBuilder_Factory(implProvider);
  }

  public static VSMRealTimeFeatureBuilder newInstance(VSMRealTimeFeatureImpl impl) {
    return new VSMRealTimeFeatureBuilder(impl);
  }
}
