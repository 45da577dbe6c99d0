/*
 * Sets the mStateManager and mFeatureManager fields of an existing VpnDataConsumption from two
 * Providers. injectMembers fetches one AppStateManager and one FeatureManager per call and passes
 * them to the two static setters. VpnDataConsumption_Factory also calls those setters directly
 * right after it constructs an instance.
 */
package com.zenrivio.vpn.ui.utils;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnDataConsumption_MembersInjector implements MembersInjector<VpnDataConsumption> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VpnDataConsumption_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<VpnDataConsumption> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnDataConsumption_MembersInjector(appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(VpnDataConsumption instance) {
    // The state manager is fetched and set before the feature manager. Both Providers are read on
    // every call, so injecting the same object again replaces both fields with whatever the
    // Providers return at that moment.
    injectMStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.utils.VpnDataConsumption.mStateManager")
  public static void injectMStateManager(VpnDataConsumption instance,
      AppStateManager mStateManager) {
    // Plain field write with no null check; the target field cannot be private for this assignment
    // to compile here.
    instance.mStateManager = mStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.utils.VpnDataConsumption.mFeatureManager")
  public static void injectMFeatureManager(VpnDataConsumption instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
