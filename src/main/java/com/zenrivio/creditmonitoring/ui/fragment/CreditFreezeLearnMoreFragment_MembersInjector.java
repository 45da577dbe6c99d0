/*
 * Gives a CreditFreezeLearnMoreFragment its FeatureManager: the single provider held from
 * construction is read through get on each injectMembers call, and the static setter assigns the
 * result to mFeatureManager.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditFreezeLearnMoreFragment_MembersInjector implements MembersInjector<CreditFreezeLearnMoreFragment> {
  private final Provider<FeatureManager> featureManagerProvider;

  public CreditFreezeLearnMoreFragment_MembersInjector(
      Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<CreditFreezeLearnMoreFragment> create(
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditFreezeLearnMoreFragment_MembersInjector(featureManagerProvider);
  }

  /**
   * One provider call per injection; injecting the same fragment twice replaces the earlier
   * feature manager.
   */
  @Override
  public void injectMembers(CreditFreezeLearnMoreFragment instance) {
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so mFeatureManager must be reachable from this
   * package.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditFreezeLearnMoreFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditFreezeLearnMoreFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
