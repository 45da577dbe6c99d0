/*
 * Sets the single field-injected dependency, mFeatureManager, on a VpnOverViewViewModel. The view
 * model factory calls the static injectMFeatureManager right after construction. injectMembers
 * serves callers that hold an already built instance. Both paths write the same field.
 */
package com.zenrivio.vpn.ui.home;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpnOverViewViewModel_MembersInjector implements MembersInjector<VpnOverViewViewModel> {
  private final Provider<FeatureManager> featureManagerProvider;

  public VpnOverViewViewModel_MembersInjector(Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<VpnOverViewViewModel> create(
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnOverViewViewModel_MembersInjector(featureManagerProvider);
  }

  // The Provider is asked again on every call, so injecting the same view model twice replaces the
  // first FeatureManager with whatever the second get returns.
  @Override
  public void injectMembers(VpnOverViewViewModel instance) {
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewViewModel.mFeatureManager")
  public static void injectMFeatureManager(VpnOverViewViewModel instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
