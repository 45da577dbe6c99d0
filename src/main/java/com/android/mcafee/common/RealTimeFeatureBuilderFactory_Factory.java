/*
 * Builds a RealTimeFeatureBuilderFactory for Dagger from three builders: Wifi, VSM and VPN.
 * create() only stores the three providers, so no builder is looked up until get() runs. Each
 * get() then asks every provider once and passes the results, in that fixed order, to the
 * constructor. newInstance() is the direct path when the three builders are already in hand. The
 * singleton scope named in the metadata is not applied here: each get() call makes a new object,
 * so any single-instance caching happens outside this class.
 */
package com.android.mcafee.common;

import com.zenrivio.vpn.VPNRealTimeFeatureBuilder;
import com.zenrivio.vsm.ui.VSMRealTimeFeatureBuilder;
import com.zenrivio.wifi.WifiRealTimeFeatureBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTimeFeatureBuilderFactory_Factory implements Factory<RealTimeFeatureBuilderFactory> {
  // Providers are kept rather than builders, so each builder is resolved on every get() call and
  // not when this factory is created.
  private final Provider<WifiRealTimeFeatureBuilder> wifiRealTimeFeatureBuilderProvider;

  private final Provider<VSMRealTimeFeatureBuilder> vsmRealTimeFeatureBuilderProvider;

  private final Provider<VPNRealTimeFeatureBuilder> vpnRealTimeFeatureBuilderProvider;

  public RealTimeFeatureBuilderFactory_Factory(Provider<WifiRealTimeFeatureBuilder> wifiRealTimeFeatureBuilderProvider,
      Provider<VSMRealTimeFeatureBuilder> vsmRealTimeFeatureBuilderProvider,
      Provider<VPNRealTimeFeatureBuilder> vpnRealTimeFeatureBuilderProvider) {
    this.wifiRealTimeFeatureBuilderProvider = wifiRealTimeFeatureBuilderProvider;
    this.vsmRealTimeFeatureBuilderProvider = vsmRealTimeFeatureBuilderProvider;
    this.vpnRealTimeFeatureBuilderProvider = vpnRealTimeFeatureBuilderProvider;
  }

  @Override
  public RealTimeFeatureBuilderFactory get() {
    // The three provider calls run left to right, Wifi first. If one throws, the later providers
    // are not asked and no factory is returned.
    return newInstance(wifiRealTimeFeatureBuilderProvider.get(), vsmRealTimeFeatureBuilderProvider.get(), vpnRealTimeFeatureBuilderProvider.get());
  }

  public static RealTimeFeatureBuilderFactory_Factory create(
      Provider<WifiRealTimeFeatureBuilder> wifiRealTimeFeatureBuilderProvider,
      Provider<VSMRealTimeFeatureBuilder> vsmRealTimeFeatureBuilderProvider,
      Provider<VPNRealTimeFeatureBuilder> vpnRealTimeFeatureBuilderProvider) {
    return new RealTimeFeatureBuilderFactory_Factory(wifiRealTimeFeatureBuilderProvider, vsmRealTimeFeatureBuilderProvider, vpnRealTimeFeatureBuilderProvider);
  }

  public static RealTimeFeatureBuilderFactory newInstance(
      WifiRealTimeFeatureBuilder wifiRealTimeFeatureBuilder,
      VSMRealTimeFeatureBuilder vsmRealTimeFeatureBuilder,
      VPNRealTimeFeatureBuilder vpnRealTimeFeatureBuilder) {
    // Argument order must match the RealTimeFeatureBuilderFactory constructor. Each builder is
    // passed as given, with no null check here.
    return new RealTimeFeatureBuilderFactory(wifiRealTimeFeatureBuilder, vsmRealTimeFeatureBuilder, vpnRealTimeFeatureBuilder);
  }
}
