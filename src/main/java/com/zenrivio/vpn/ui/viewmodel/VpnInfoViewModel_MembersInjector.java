/*
 * Sets the mFeatureManager field of a VpnInfoViewModel from a FeatureManager Provider.
 * injectMembers takes one value per call and routes it through the static injectMFeatureManager.
 * VpnInfoViewModel_Factory invokes that method directly after construction, so both paths write
 * the field the same way.
 */
package com.zenrivio.vpn.ui.viewmodel;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnInfoViewModel_MembersInjector implements MembersInjector<VpnInfoViewModel> {
  private final Provider<FeatureManager> featureManagerProvider;

  public VpnInfoViewModel_MembersInjector(Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<VpnInfoViewModel> create(
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnInfoViewModel_MembersInjector(featureManagerProvider);
  }

  @Override
  public void injectMembers(VpnInfoViewModel instance) {
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.viewmodel.VpnInfoViewModel.mFeatureManager")
  public static void injectMFeatureManager(VpnInfoViewModel instance,
      FeatureManager mFeatureManager) {
    // Direct assignment with no null check; a second call replaces the earlier FeatureManager.
    instance.mFeatureManager = mFeatureManager;
  }
}
